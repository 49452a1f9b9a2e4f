/*
 * Finishes the BaseFragmentActivity it holds when a broadcast with the app-wide finish action
 * arrives. Other actions are ignored.
 */
package com.live.android.erliaorio.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.live.android.erliaorio.app.AppConstants;

class FragmentFinishReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;

    FragmentFinishReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Compares against the same action that the BaseActivity and BaseTransActivity receivers
        // handle.
        if (action.equals(AppConstants.actionActivityFinish)) {
            activity.finish();
        }
    }
}
