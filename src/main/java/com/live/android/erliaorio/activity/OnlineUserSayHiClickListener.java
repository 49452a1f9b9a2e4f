/*
 * Dismisses the activity's commDialog, then opens SayHiEditMainActivity, using the activity's
 * context field both to build the Intent and to start it.
 */
package com.live.android.erliaorio.activity;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.discover.SayHiEditMainActivity;

class OnlineUserSayHiClickListener implements View.OnClickListener {

    final OnlineUserActivity activity;

    OnlineUserSayHiClickListener(OnlineUserActivity activity) {

        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.commDialog.dismiss();
        Intent intent = new Intent(activity.context, SayHiEditMainActivity.class);
        activity.context.startActivity(intent);
    }
}
