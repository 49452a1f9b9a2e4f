/*
 * Forwards every click on the view it is attached to into the intro activity's skipToLogin; which
 * view was clicked is ignored.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.view.View;

class IntroduceButtonClickListener implements android.view.View.OnClickListener {
    final IntroduceActivity activity;

    IntroduceButtonClickListener(IntroduceActivity introduceActivity) {
        activity = introduceActivity;
    }

    @Override
    public void onClick(View view) {
        activity.skipToLogin();
    }
}
