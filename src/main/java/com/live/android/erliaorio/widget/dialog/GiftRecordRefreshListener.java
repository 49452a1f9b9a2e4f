/*
 * Reloads the GiftRecordDialog's records on a swipe-to-refresh gesture by calling getRecord with
 * argument 1.
 */
package com.live.android.erliaorio.widget.dialog;

import android.support.v4.widget.SwipeRefreshLayout;

class GiftRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GiftRecordDialog dialog;


    GiftRecordRefreshListener(GiftRecordDialog giftRecordDialog) {
        dialog = giftRecordDialog;
    }

    @Override
    public void onRefresh() {
        dialog.getRecord(1);
    }
}
