/*
 * Static logging facade: every call goes to one shared LogWriter backed by android.util.Log. The
 * tag is BIOLOGY, or BIOLOGY_ plus the module name when one is given, so module CAMERA gives the
 * tag BIOLOGY_CAMERA. Throwables are logged as their stack-trace text.
 */
package app.core.util;

import android.util.Log;

public final class LogUtil {
    /**
     * Level filtering happens in LogWriter, whose level here lets every call reach Log.
     */
    private static LogWriter logger = new AndroidLogger();

    public static void debug(String s) {
        logger.debug("BIOLOGY", s);
    }

    public static void info(String s) {
        logger.info("BIOLOGY", s);
    }

    public static void warn(Throwable throwable) {
        logger.warn("BIOLOGY", throwable);
    }

    public static void warn(String s) {
        logger.warn("BIOLOGY", s);
    }

    public static void debug(String module, String msg) {
        logger.debug("BIOLOGY_" + module, msg);
    }

    public static void info(String module, String msg) {
        logger.info("BIOLOGY_" + module, msg);
    }

    public static void warn(String module, Throwable throwable) {
        logger.warn("BIOLOGY_" + module, throwable);
    }

    public static void warn(String module, String msg) {
        logger.warn("BIOLOGY_" + module, msg);
    }

    public static void error(Throwable throwable) {
        logger.error("BIOLOGY", throwable);
    }

    public static void error(String msg) {
        logger.error("BIOLOGY", msg);
    }

    public static void error(String module, Throwable throwable) {
        logger.error("BIOLOGY_" + module, throwable);
    }

    public static void error(String module, String msg) {
        logger.error("BIOLOGY_" + module, msg);
    }

    /**
     * The message and the stack trace are joined by a newline into one log entry.
     */
    public static void error(String module, String msg, Throwable throwable) {
        logger.error("BIOLOGY_" + module, msg, throwable);
    }

    /**
     * Adapter that maps each LogWriter hook to the matching Log method, and renders throwables
     * with Log.getStackTraceString.
     */
    private static final class AndroidLogger extends LogWriter {
        @Override
        public int logWarn(String tag, String message) {
            return Log.w(tag, message);
        }

        @Override
        protected String stackTraceOf(Throwable th) {
            return Log.getStackTraceString(th);
        }

        @Override
        public int logDebug(String tag, String message) {
            return Log.d(tag, message);
        }

        @Override
        public int logError(String tag, String message) {
            return Log.e(tag, message);
        }

        @Override
        public int logInfo(String tag, String message) {
            return Log.i(tag, message);
        }
    }
}
