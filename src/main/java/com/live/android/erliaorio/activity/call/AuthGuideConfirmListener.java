/*
 * Confirm handler for the activity's auth guide dialog: it opens WorkStationActivity, then
 * dismisses the dialog, which fires any dismiss listener the dialog carries.
 */
package com.live.android.erliaorio.activity.call;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.work.WorkStationActivity;

class AuthGuideConfirmListener implements android.view.View.OnClickListener {
    final CallMainActivity activity;
    AuthGuideConfirmListener(CallMainActivity activity){this.activity=activity;}
    public void onClick(View v) {
        Intent intent = new Intent(activity, WorkStationActivity.class);
        activity.startActivity(intent);
        activity.authGuideDialog.dismiss();
    }
}
