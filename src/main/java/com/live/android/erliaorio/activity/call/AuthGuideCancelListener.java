/*
 * Closes the call activity's auth guide dialog when tapped; the dialog is read from the activity
 * at click time.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

class AuthGuideCancelListener implements View.OnClickListener {
    final CallMainActivity activity;

    AuthGuideCancelListener(CallMainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.authGuideDialog.dismiss();
    }
}
