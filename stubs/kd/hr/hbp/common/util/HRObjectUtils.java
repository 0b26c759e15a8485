// Stand-in of the form platform; hands on to commons-lang3.
package kd.hr.hbp.common.util;

import org.apache.commons.lang3.ObjectUtils;

public final class HRObjectUtils {
    public static boolean isEmpty(Object value) {
        return ObjectUtils.isEmpty(value);
    }
}
