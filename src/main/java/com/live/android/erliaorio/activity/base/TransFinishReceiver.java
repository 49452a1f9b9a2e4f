/*
 * Finishes the BaseTransActivity it holds on the app-wide finish broadcast. That activity
 * registers it in onCreate and unregisters it in onDestroy.
 */
package com.live.android.erliaorio.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.android.erliaorio.app.AppConstants;

class TransFinishReceiver extends BroadcastReceiver {
    final BaseTransActivity activity;
    TransFinishReceiver(BaseTransActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored, and the activity stays open.
        if(action.equals(AppConstants.actionActivityFinish)) {
            activity.finish();
        }
    }
}
