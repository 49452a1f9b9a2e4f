package com.live.android.erliaorio.utils.voice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Finishes a voice download on the main thread: what 1 is a completed download, what 2 a
 * failed one; obj is the URL.
 */
class DownloadHandler extends Handler {
    final DownLoadVoiceUtils owner;

    DownloadHandler(DownLoadVoiceUtils owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String url = (String) msg.obj;
        if (msg.what == 1) {
            owner.downLoadSuccess(url);
        } else if (msg.what == 2) {
            owner.downLoadError(url);
        }
    }
}
