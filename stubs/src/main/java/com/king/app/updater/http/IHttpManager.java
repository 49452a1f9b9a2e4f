package com.king.app.updater.http;

import java.io.File;

/**
 * Stand-in for AppUpdater's download interface (com.king.app.updater.http): downloads a URL into
 * a file, reporting on the download thread.
 */
public interface IHttpManager {

    void download(String url, File file, DownloadCallback callback);

    void cancel();

    interface DownloadCallback {
        void onStart(String url);

        void onProgress(long progress, long total);

        void onFinish(File file);

        void onError(Exception e);

        void onCancel();
    }
}
