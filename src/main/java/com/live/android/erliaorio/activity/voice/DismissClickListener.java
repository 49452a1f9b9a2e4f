/*
 * Click handler that only dismisses authGuideDialog and changes no other state of the activity.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final VoiceMainActivity activity;

    DismissClickListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.authGuideDialog.dismiss();
    }
}
