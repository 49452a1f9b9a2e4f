package app.face.sdk.engine.core.remote.config;

/**
 * Stand-in for the ZOLOZ remote collection config: status 1 turns on the collection of monitor
 * frames (FrameShooter); retryLimit is how many counted failure dialogs ErrorDialogHandler shows
 * before the final one.
 */
public class CollConfig {
    private int status = 0;
    private int retryLimit = 3;

    public int getStatus() {
        return status;
    }

    public int getRetryLimit() {
        return retryLimit;
    }
}
