package new_.catch_.do_.logging;

/**
 * Stand-in for the log tracer base of the Tencent QQ Open SDK (new_.catch_.do_.logging): a
 * tracer receives each record with its level bit, thread and time.
 */
public abstract class LogHandler {

    protected abstract void logWithLevel(int level, Thread thread, long time, String tag, String message, Throwable throwable);
}
