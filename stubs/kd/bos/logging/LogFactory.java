// Stand-in of the form platform: gives the logger of a class.
package kd.bos.logging;

import org.slf4j.LoggerFactory;

public final class LogFactory {
    public static Log getLog(Class<?> type) {
        return new Log(LoggerFactory.getLogger(type));
    }
}
