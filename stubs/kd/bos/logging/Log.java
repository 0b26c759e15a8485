// Stand-in of the form platform; hands on to slf4j.
package kd.bos.logging;

import org.slf4j.Logger;

public final class Log {
    private final Logger logger;

    Log(Logger logger) {
        this.logger = logger;
    }

    public void info(String format, Object... args) {
        logger.info(format, args);
    }
}
