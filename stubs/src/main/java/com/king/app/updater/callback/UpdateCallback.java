package com.king.app.updater.callback;

import java.io.File;

/**
 * Stand-in for AppUpdater's callback (com.king.app.updater.callback): hears how the download of
 * the update goes, on the main thread.
 */
public interface UpdateCallback {
    /**
     * Called first; isDownloading is true when this URL is already downloading, and nothing more
     * is reported for this start.
     */
    void onDownloading(boolean isDownloading);

    void onStart(String url);

    /**
     * isChange is true when the whole-percent progress moved since the last call.
     */
    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    void onError(Exception e);

    void onCancel();
}
