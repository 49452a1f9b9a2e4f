/*
 * Finishes the BaseActivity it holds when the app-wide finish broadcast arrives. BaseActivity
 * registers it in onCreate and unregisters it in onDestroy.
 */
package com.live.android.erliaorio.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.android.erliaorio.app.AppConstants;

class ActivityFinishReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    ActivityFinishReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action that reaches this receiver is ignored.
        if (action.equals(AppConstants.actionActivityFinish)) {
            activity.finish();
        }
    }
}
