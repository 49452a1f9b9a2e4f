/*
 * Checks each log call against a minimum level before passing it to the subclass's output methods.
 * A suppressed call returns -1; otherwise the subclass's result comes back. The cause variants
 * first turn a throwable into text through stackTraceOf.
 */
package app.log2;

import android.util.Log;

public abstract class BaseLogger
{
    /**
     * Only ever VERBOSE, the lowest Log priority, so every check passes and no call is filtered.
     */
    private int level = Log.VERBOSE;

    public int error(String tag, String msg)
    {
        return level <= Log.ERROR ? logError(tag, msg) : -1;
    }

    public int errorCause(String tag, Throwable e)
    {
        return level <= Log.ERROR ? logError(tag, stackTraceOf(e)) : -1;
    }

    public int info(String tag, String msg)
    {
        return level <= Log.INFO ? logInfo(tag, msg) : -1;
    }

    public int warnCause(String tag, Throwable e)
    {
        return level <= Log.WARN ? logWarn(tag, stackTraceOf(e)) : -1;
    }

    public int debug(String tag, String msg)
    {
        return level <= Log.DEBUG ? logDebug(tag, msg) : -1;
    }

    protected abstract String stackTraceOf(Throwable e);

    public abstract int logError(String tag, String msg);

    public abstract int logInfo(String tag, String msg);

    public abstract int logDebug(String tag, String msg);

    public abstract int logWarn(String tag, String msg);
}
