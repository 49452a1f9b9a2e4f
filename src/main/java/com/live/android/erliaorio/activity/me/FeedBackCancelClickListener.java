/*
 * Handles the cancel button of FeedBackActivity's commDialog by dismissing the dialog and then
 * closing the activity.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * @FileName: com.live.android.erliaorio.activity.me.FeedBackCancelClickListener
 */
class FeedBackCancelClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackCancelClickListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish so it is not left attached to the window of a
        // finishing activity.
        this.activity.commDialog.dismiss();
        this.activity.finish();
    }
}
