/*
 * Level-filtered logger base: each public method compares the level with an android.util.Log
 * priority, then calls an abstract hook. It returns -1 when the entry is dropped, otherwise the
 * value the hook returns.
 */
package app.core.util;

import android.util.Log;

public abstract class LogWriter {
    /**
     * Private with no setter, so it stays VERBOSE (2), and every check against DEBUG 3, INFO 4,
     * WARN 5 or ERROR 6 passes.
     */
    private int level = Log.VERBOSE;

    public abstract int logWarn(String tag, String message);

    public int warn(String tag, String message) {
        return level <= Log.WARN ? logWarn(tag, message) : -1;
    }

    public abstract int logDebug(String tag, String message);

    public int debug(String tag, String message) {
        return level <= Log.DEBUG ? logDebug(tag, message) : -1;
    }

    public abstract int logError(String tag, String message);

    public int error(String tag, String message) {
        return level <= Log.ERROR ? logError(tag, message) : -1;
    }

    public int warn(String tag, Throwable th) {
        return level <= Log.WARN ? logWarn(tag, stackTraceOf(th)) : -1;
    }

    protected abstract String stackTraceOf(Throwable th);

    public abstract int logInfo(String tag, String message);

    public int info(String tag, String message) {
        return level <= Log.INFO ? logInfo(tag, message) : -1;
    }

    /**
     * Adds a newline and the stack trace to the message before making a single logError call.
     */
    public int error(String tag, String message, Throwable th) {
        return level <= Log.ERROR ? logError(tag, message + "\n" + stackTraceOf(th)) : -1;
    }

    public int error(String tag, Throwable th) {
        return level <= Log.ERROR ? logError(tag, stackTraceOf(th)) : -1;
    }

}
