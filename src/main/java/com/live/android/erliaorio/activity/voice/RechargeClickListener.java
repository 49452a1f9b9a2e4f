/*
 * Closes rechargeCommDialog, starts RechargeMainActivity and finishes this activity, so the call
 * screen is removed from the back stack.
 */
package com.live.android.erliaorio.activity.voice;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.RechargeMainActivity;

class RechargeClickListener implements View.OnClickListener {
    final VoiceMainActivity activity;

    RechargeClickListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rechargeCommDialog.dismiss();
        Intent intent = new Intent(this.activity, RechargeMainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
