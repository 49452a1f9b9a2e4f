package new_.do_.for_.do_.do_.logging;

/**
 * Stand-in for the output strategy of the verify SDK's logging library: writes one log line.
 */
public interface LogOutput {
    void log(int priority, String tag, String message);
}
