/*
 * Routes log records to android.util.Log by level bit, with 1, 2, 4, 8 and 16 mapping to verbose,
 * debug, info, warn and error. The thread and time arguments are not used, and callers share the
 * INSTANCE singleton.
 */
package new_.catch_.do_.logging;

import android.util.Log;

public final class AndroidLogger extends LogHandler {
    public static final AndroidLogger INSTANCE = new AndroidLogger();

    /** Forwards a record to android.util.Log; the level is a single bit (1 verbose up to 16 error, 32 also error). */
    @Override
    protected void logWithLevel(int level, Thread thread, long time, String tag, String message, Throwable throwable) {
        // 32 goes to Log.e before the switch is reached. A combined value such as 6 matches no
        // case and logs nothing.
        if (level != 32) {
            switch (level) {
                case 1:
                    Log.v(tag, message, throwable);
                    return;
                case 2:
                    Log.d(tag, message, throwable);
                    return;
                case 4:
                    Log.i(tag, message, throwable);
                    return;
                case 8:
                    Log.w(tag, message, throwable);
                    return;
                case 16:
                    Log.e(tag, message, throwable);
                    return;
            }
        } else {
            Log.e(tag, message, throwable);
        }
    }
}
