/*
 * Finishes the call activity whenever the dialog it listens to is dismissed, whether by button,
 * back key or code.
 */
package com.live.android.erliaorio.activity.call;

import android.content.DialogInterface;

class AuthGuideDismissListener implements android.content.DialogInterface.OnDismissListener {
    final CallMainActivity activity;
    AuthGuideDismissListener(CallMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
