/*
 * Cancel hook for the matching dialog shown by MaleDiscoverMatchCallback. It sets pendingCount to
 * -1, so MaleDiscoverRefreshRunnable then opens neither the voice screen nor the call screen.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.widget.dialog.MatchingDialog;

class MaleDiscoverCancelMatchListener implements MatchingDialog.onCancelMatchListener {
    final MaleDiscoverMatchCallback callback;

    MaleDiscoverCancelMatchListener(MaleDiscoverMatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        callback.fragment.pendingCount = -1;
    }
}
