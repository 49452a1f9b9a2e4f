package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.app.ErliaoApplication;

class MaleDiscoverDismissRunnable implements Runnable {
    final String text;
    final MaleDiscoverFragment fragment;

    MaleDiscoverDismissRunnable(MaleDiscoverFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        // Only the dialog of the pending match is closed: pendingCount 1 (voice) was shown in
        // videoMatchDialog, 0 (video) in voiceMatchDialog.
        if (this.fragment.pendingCount == 1 && this.fragment.videoMatchDialog != null) {
            this.fragment.videoMatchDialog.dismiss();
        }

        if (this.fragment.pendingCount == 0 && this.fragment.voiceMatchDialog != null) {
            this.fragment.voiceMatchDialog.dismiss();
        }

        // The file in text is downloaded whatever pendingCount is, even after a cancel set it to
        // -1.
        ErliaoApplication.getInstance().showToast(this.text);
    }
}
