/*
 * Confirm handler for the block prompt: it closes the shared commDialog and calls
 * requestBlockUser(1), where the unblock option passes 0.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class BlockClickListener implements android.view.View.OnClickListener {
    final CallMainActivity activity;
    BlockClickListener(CallMainActivity activity){
        this.activity=activity;
    }
    public void onClick(View v) {
        activity.commDialog.dismiss();
        activity.requestBlockUser(1);
    }
}
