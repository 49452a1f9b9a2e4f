/*
 * Loads the next page of gift records when the list stops scrolling at its bottom.
 */
package com.live.android.erliaorio.widget.dialog;

import android.support.v7.widget.RecyclerView;

class GiftRecordScrollListener extends RecyclerView.OnScrollListener {
    final GiftRecordDialog dialog;

    GiftRecordScrollListener(GiftRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView's idle state. A page is requested only when scrolling stops at
        // the bottom of a non-empty list, more pages remain and no load is running, so the same
        // page is not requested twice.
        if (newState == 0) {
            if (dialog.isBottom(dialog.rv)) {
                if (dialog.callGiftRecordInfoList.size() > 0) {
                    if (dialog.hasMore && !dialog.loading) {
                        dialog.getRecord(dialog.pageIndex + 1);
                    }
                }
            }
        }
    }
}
