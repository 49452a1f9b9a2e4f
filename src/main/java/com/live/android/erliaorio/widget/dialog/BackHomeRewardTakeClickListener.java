/*
 * Claims the reward held by BackHomeRewardDialog through its listener, combining a throttled click
 * with the dialog's isTaking flag so a repeat tap shows a toast instead of claiming again.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.support.ThrottledClickListener;

class BackHomeRewardTakeClickListener extends ThrottledClickListener {
    final BackHomeRewardDialog dialog;


    BackHomeRewardTakeClickListener(BackHomeRewardDialog backHomeRewardDialog) {
        dialog = backHomeRewardDialog;
    }

    @Override
    public void onThrottledClick(View view) {
        if (dialog.listener != null) {
            if (dialog.isTaking) {
                ErliaoApplication.getInstance().showToast("请勿重复领取");
                return;
            }
            dialog.listener.onTakeReward(dialog.award);
            // Set only after the claim call and never cleared here, so every later tap on this
            // dialog is refused.
            dialog.isTaking = true;
        }
    }
}
