package new_.do_.for_.do_.do_.logging;

/**
 * Stand-in for the Android log adapter of the verify SDK's logging library: hands every loggable
 * line to its output. Subclasses narrow isLoggable.
 */
public class ForwardingLogSink implements LogSink {
    private final LogOutput output;

    public ForwardingLogSink(LogOutput output) {
        this.output = output;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void print(int priority, String tag, String message) {
        output.log(priority, tag, message);
    }
}
