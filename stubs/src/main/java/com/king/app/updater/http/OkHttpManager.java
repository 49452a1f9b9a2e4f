package com.king.app.updater.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for AppUpdater's OkHttp downloader (com.king.app.updater.http): fetches the URL with
 * OkHttp and streams the body into the file, reporting progress as it goes. An unfinished or
 * failed download leaves no file behind.
 */
public class OkHttpManager implements IHttpManager {
    private static volatile OkHttpManager instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private volatile Call call;
    private volatile boolean cancelled;

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void download(final String url, final File file, final DownloadCallback callback) {
        cancelled = false;
        callback.onStart(url);
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (cancelled) {
                    callback.onCancel();
                } else {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    long progress = 0;
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            if (cancelled) {
                                throw new IOException("Cancelled");
                            }
                            out.write(buffer, 0, read);
                            progress += read;
                            callback.onProgress(progress, total);
                        }
                    }
                    callback.onFinish(file);
                } catch (Exception e) {
                    file.delete();
                    if (cancelled) {
                        callback.onCancel();
                    } else {
                        callback.onError(e);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    @Override
    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
