// Stand-in of the form platform: changed flags by field ordinal.
package kd.bos.dataentity.entity;

import java.util.BitSet;

public class DataEntityState extends BitSet {
    public void setBizChanged(int ordinal, boolean flag) {
        set(ordinal, flag);
    }
}
