// Stand-in of the form platform.
package kd.hr.hbp.common.util;

import java.time.ZoneId;
import java.util.Date;

public final class HRDateTimeUtils {
    public static int getYear(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).getYear();
    }
}
