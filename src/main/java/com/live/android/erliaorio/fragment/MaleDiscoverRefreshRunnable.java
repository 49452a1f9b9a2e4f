package com.live.android.erliaorio.fragment;

class MaleDiscoverRefreshRunnable implements Runnable {
    final MaleDiscoverFragment fragment;

    MaleDiscoverRefreshRunnable(MaleDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Each match dialog is dismissed only if it was ever created.
        if (this.fragment.videoMatchDialog != null) {
            this.fragment.videoMatchDialog.dismiss();
        }

        if (this.fragment.voiceMatchDialog != null) {
            this.fragment.voiceMatchDialog.dismiss();
        }

        // pendingCount picks the follow-up: 1 means voice, 0 means video (the callType sent with
        // the match). Any other value, such as -1 after a cancel, does nothing.
        if (this.fragment.pendingCount == 1) {
            this.fragment.openVoiceMain();
        } else if (this.fragment.pendingCount == 0) {
            this.fragment.openCallMain();
        }
    }
}
