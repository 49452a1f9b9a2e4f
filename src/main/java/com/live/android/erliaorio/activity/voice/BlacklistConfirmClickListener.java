/*
 * Confirm handler for the block dialog: it closes hangUpDialog first, then calls setBlockState(1),
 * while the unblock menu item passes 0.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

class BlacklistConfirmClickListener implements View.OnClickListener {
    final VoiceMainActivity activity;

    BlacklistConfirmClickListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hangUpDialog.dismiss();
        this.activity.setBlockState(1);
    }
}
