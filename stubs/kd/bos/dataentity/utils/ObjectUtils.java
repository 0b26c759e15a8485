// Stand-in of the form platform; hands on to commons-lang3.
package kd.bos.dataentity.utils;

public final class ObjectUtils {
    public static boolean isEmpty(Object value) {
        return org.apache.commons.lang3.ObjectUtils.isEmpty(value);
    }
}
