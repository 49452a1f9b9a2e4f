/*
 * Cancel hook for the matching dialog shown by MaleDiscoverMatchResultCallback. It sets
 * pendingCount to -1, so MaleDiscoverRefreshRunnable then opens neither follow-up screen.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.widget.dialog.MatchingDialog;

class MaleDiscoverMatchCancelListener implements MatchingDialog.onCancelMatchListener {
    final MaleDiscoverMatchResultCallback callback;

    MaleDiscoverMatchCancelListener(MaleDiscoverMatchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        callback.fragment.pendingCount = -1;
    }
}
