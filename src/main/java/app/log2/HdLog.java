/*
 * Static logging facade that sends each message through an AndroidLogger to android.util.Log under
 * the tag HD. BaseLogger's level checks decide whether anything is written. The logger's return
 * values are discarded.
 */
package app.log2;

import android.util.Log;

public final class HdLog
{
    private final static String TAG = "HD";

    /**
     * AndroidLogger forwards each level to the matching Log method and formats throwables with
     * Log.getStackTraceString.
     */
    private static BaseLogger logger = new AndroidLogger();

    public static void debug(String msg)
    {
        logger.debug(TAG, msg);
    }

    public static void info(String msg)
    {
        logger.info(TAG, msg);
    }

    public static void warn(Throwable e)
    {
        logger.warnCause(TAG, e);
    }

    public static void errorTagged(String tag, String msg)
    {
        // Example: errorTagged("face", msg) logs under the tag HD_face.
        logger.error(TAG + "_" + tag, msg);
    }

    public static void error(String msg)
    {
        logger.error(TAG, msg);
    }

    public static void errorCause(Throwable e)
    {
        logger.errorCause(TAG, e);
    }

    private final static class AndroidLogger extends BaseLogger
    {

        @Override
        public int logWarn(String tag, String msg)
        {
            return Log.w(tag, msg);
        }

        @Override
        protected String stackTraceOf(Throwable e)
        {
            return Log.getStackTraceString(e);
        }

        @Override
        public int logDebug(String tag, String msg)
        {
            return Log.d(tag, msg);
        }

        @Override
        public int logError(String tag, String msg)
        {
            return Log.e(tag, msg);
        }

        @Override
        public int logInfo(String tag, String msg)
        {
            return Log.i(tag, msg);
        }
    }
}
