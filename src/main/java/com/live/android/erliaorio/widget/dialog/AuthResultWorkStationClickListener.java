/*
 * Closes the AuthResultDialog, then launches WorkStationActivity from the context stored on that
 * dialog, which is still held after dismiss.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.work.WorkStationActivity;

class AuthResultWorkStationClickListener implements View.OnClickListener {
    final AuthResultDialog dialog;

    AuthResultWorkStationClickListener(AuthResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(dialog.context, WorkStationActivity.class);
        dialog.context.startActivity(intent);
    }
}
