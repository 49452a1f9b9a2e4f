/*
 * A static set of URLs in flight, guarded by its own lock, makes start refuse a second download of
 * the same URL until onFinish, onError or onCancel removes it; manager callbacks are posted to the
 * main looper, dropped when no callback is set, and a finished file is installed after its
 * onFinish is posted.
 */
package com.king.app.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.IHttpManager;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AppUpdater (com.king.app.updater): downloads the APK at the configured URL into the
 * app's download folder through the HTTP manager (OkHttp by default), reports start, progress,
 * finish, errors and cancel to the callback on the main thread, and then offers the file to the
 * package installer when the config asks for it.
 */
public class AppUpdater {
    private static final Set<String> DOWNLOADING = new HashSet<>();

    private final Context context;
    private final UpdateConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IHttpManager httpManager;
    private UpdateCallback updateCallback;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public AppUpdater setHttpManager(IHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
        return this;
    }

    /**
     * Starts the download, unless the same URL is already downloading.
     */
    public void start() {
        final String url = config.getUrl();
        synchronized (DOWNLOADING) {
            if (DOWNLOADING.contains(url)) {
                if (updateCallback != null) {
                    updateCallback.onDownloading(true);
                }
                return;
            }
            DOWNLOADING.add(url);
        }
        if (updateCallback != null) {
            updateCallback.onDownloading(false);
        }
        IHttpManager manager = httpManager != null ? httpManager : OkHttpManager.getInstance();
        // The download runs straight through the manager with no service and no notification,
        // unlike the library, which downloads in a service and by default shows progress in a
        // notification.
        manager.download(url, targetFile(url), new IHttpManager.DownloadCallback() {
            private int lastPercent = -1;

            @Override
            public void onStart(final String startUrl) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateCallback.onStart(startUrl);
                    }
                });
            }

            @Override
            public void onProgress(final long progress, final long total) {
                int percent = total > 0 ? (int) (progress * 100 / total) : -1;
                final boolean isChange = percent != lastPercent;
                lastPercent = percent;
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateCallback.onProgress(progress, total, isChange);
                    }
                });
            }

            @Override
            public void onFinish(final File file) {
                done(url);
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateCallback.onFinish(file);
                    }
                });
                if (config.isInstallApk()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(file);
                        }
                    });
                }
            }

            @Override
            public void onError(final Exception e) {
                done(url);
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateCallback.onError(e);
                    }
                });
            }

            @Override
            public void onCancel() {
                done(url);
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateCallback.onCancel();
                    }
                });
            }
        });
    }

    private void post(Runnable toCallback) {
        if (updateCallback != null) {
            mainHandler.post(toCallback);
        }
    }

    private static void done(String url) {
        synchronized (DOWNLOADING) {
            DOWNLOADING.remove(url);
        }
    }

    /**
     * The app's external download folder (its cache folder when there is none), named after the
     * URL's last path segment.
     */
    private File targetFile(String url) {
        File dir = context.getExternalFilesDir("downloads");
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = context.getPackageName() + ".apk";
        }
        return new File(dir, name);
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer, or a file URI refused by the system: the download stays in place.
            if (updateCallback != null) {
                updateCallback.onError(e);
            }
        }
    }
}
