/*
 * Static helpers that pass debug and error messages, with a tag and extra arguments, to one shared
 * Logger named VastLog.
 */
package vast;

import logging.LogLevel;
import logging.Logger;

public abstract class VastLogger {

    public static final Logger LOG = new Logger("VastLog");

    public static void debug(String tag, String message, Object... args) {
        LOG.log(LogLevel.debug, tag, message, args);
    }

    public static void error(String tag, String message, Object... args) {
        LOG.log(LogLevel.error, tag, message, args);
    }

}
