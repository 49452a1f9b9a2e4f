/*
 * Toggles RegisterRecommendDialog's remind flag between 1 and 0, then calls setRemindState to
 * update its display.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class RemindCheckClickListener implements View.OnClickListener {

    final RegisterRecommendDialog registerRecommendDialog;
    RemindCheckClickListener(RegisterRecommendDialog registerRecommendDialog) {
        this.registerRecommendDialog = registerRecommendDialog;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 1, including 0 or an unexpected number, becomes 1.
        if(registerRecommendDialog.remind == 1) {
            registerRecommendDialog.remind = 0;
        }else {
            registerRecommendDialog.remind = 1;
        }
        registerRecommendDialog.setRemindState();
    }
}
