package new_.do_.for_.do_.do_.logging;

/**
 * Stand-in for the log adapter interface of the verify SDK's logging library: a sink that prints
 * the lines it finds loggable.
 */
public interface LogSink {
    boolean isLoggable(int priority, String tag);

    void print(int priority, String tag, String message);
}
