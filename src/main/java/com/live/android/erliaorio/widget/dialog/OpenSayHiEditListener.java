/*
 * Click handler that starts VoiceSayHiEditActivity from the VoiceGreetBottomDialog; the intent is
 * built with the dialog's context field, so setContext must be called first.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.discover.VoiceSayHiEditActivity;

class OpenSayHiEditListener implements View.OnClickListener {
    final VoiceGreetBottomDialog dialog;

    OpenSayHiEditListener(VoiceGreetBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startActivity(new Intent(dialog.context, VoiceSayHiEditActivity.class));
    }
}
