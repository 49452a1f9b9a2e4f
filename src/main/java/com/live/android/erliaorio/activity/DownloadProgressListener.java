/*
 * Drives a progress bar and a percentage label while an app update downloads. onStart resets the
 * bar to 0 and shows it. onProgress fills both the bar and the label, but only when the library
 * reports a change. A repeated download attempt and a failed download are reported as toasts, and
 * a cancel closes the update dialog.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.app.dialog.AppDialog;
import com.king.app.updater.callback.UpdateCallback;
import com.live.android.erliaorio.app.ErliaoApplication;

import java.io.File;
import java.util.Locale;

class DownloadProgressListener implements UpdateCallback {
    final MainActivity activity;
    final ProgressBar progressBar;
    final TextView textView;

    DownloadProgressListener(MainActivity activity, ProgressBar progressBar, TextView textView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onDownloading(boolean cached) {
        // cached is true when a download is already running, and only then is the user asked not
        // to start another.
        if (cached) {
            ErliaoApplication.getInstance().showToast("已经在下载中,请勿重复下载。");
        }
    }

    @Override
    public void onCancel() {
        AppDialog.INSTANCE.dismissDialog();
    }

    @Override
    public void onStart(String url) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(long current, long total, boolean isChange) {
        if (isChange) {
            // The percentage is rounded from the ratio: 512 of 2048 gives 0.25 × 100 = 25. Because
            // the division is float, a total of 0 does not throw.
            int progress = Math.round(current * 1.0f / total * 100);
            progressBar.setProgress(progress);
            String message = String.format(Locale.getDefault(), "已下载%d", progress);
            // The percent sign is appended after formatting, so the format string needs no escaped
            // %.
            textView.setText(message + "%");
        }
    }

    @Override
    public void onError(Exception e) {
        ErliaoApplication.getInstance().showToast("下载失败，请重新尝试");
    }

    @Override
    public void onFinish(File file) {
    }
}
