/*
 * Closes the ShareRewardDialog it holds when clicked; that dialog uses one instance for both its
 * close image and its confirm button.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class RewardDialogClickListener implements View.OnClickListener {
    final ShareRewardDialog rewardDialog;

    RewardDialogClickListener(ShareRewardDialog rewardDialog) {
        this.rewardDialog = rewardDialog;
    }

    @Override
    public void onClick(View v) {
        rewardDialog.dismiss();
    }
}
