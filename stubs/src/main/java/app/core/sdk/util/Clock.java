package app.core.sdk.util;

/**
 * Stand-in for the SDK clock used by the SDK cache (new_.break_.do_.for_.cache): the wall-clock
 * time in milliseconds.
 */
public final class Clock {

    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
