/*
 * Reports the progress of an app-update download to the About screen. It shows a toast when a
 * download is already running, resets and shows the progress bar on start, and writes a percentage
 * to the text view on each progress tick. An error shows a toast, and cancel dismisses the update
 * dialog through AppDialog.INSTANCE.
 */
package com.live.android.erliaorio.activity.me;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.live.android.erliaorio.app.ErliaoApplication;

import java.io.File;
import java.util.Locale;

/**
 * @FileName: com.live.android.erliaorio.activity.me.AboutUpdateCallback
 */
class AboutUpdateCallback implements com.king.app.updater.callback.UpdateCallback {
    final AboutActivity activity;
    final ProgressBar progressBar;
    final TextView textView;

    AboutUpdateCallback(AboutActivity aboutActivity, ProgressBar progressBar, TextView textView) {
        this.activity = aboutActivity;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onDownloading(boolean b) {
        if (b) {
            ErliaoApplication.getInstance().showToast("已经在下载中,请勿重复下载。");
        }
    }

    @Override
    public void onCancel() {
        com.king.app.dialog.AppDialog.INSTANCE.dismissDialog();
    }

    @Override
    public void onStart(String str) {
        this.progressBar.setProgress(0);
        // setVisibility(0) is View.VISIBLE, so the bar appears only once a download starts.
        this.progressBar.setVisibility(0);
    }

    @Override
    public void onProgress(long j, long j2, boolean z) {
        if (z) {
            // Only when z is true does j/j2 become a rounded percent; for example, 512 of 2048
            // gives 25. If j2 is 0, the float division gives Infinity or NaN, which Math.round
            // turns into Integer.MAX_VALUE or 0.
            int round = Math.round((((float) j) * 1.0f) / ((float) j2) * 100.0f);
            this.progressBar.setProgress(round);
            String format = String.format(Locale.getDefault(), "已下载%d", new Object[]{Integer.valueOf(round)});
            TextView textView = this.textView;
            StringBuilder sb = new StringBuilder();
            sb.append(format);
            // The percent sign is appended after formatting because a bare % inside the format
            // string would be read as a conversion.
            sb.append("%");
            textView.setText(sb.toString());
        }
    }

    @Override
    public void onFinish(File file) {
    }

    @Override
    public void onError(Exception exc) {
        ErliaoApplication.getInstance().showToast("下载失败，请重新尝试");
    }
}
