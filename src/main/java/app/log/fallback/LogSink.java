/*
 * Declares three queries: enabled, verbose and an int code. NullSink answers them with false,
 * false and -1.
 */
package app.log.fallback;

public interface LogSink {

    boolean isEnabled();

    boolean isVerbose();

    int getCode();
}
