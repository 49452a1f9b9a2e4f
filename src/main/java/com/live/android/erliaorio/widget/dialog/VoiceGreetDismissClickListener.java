/*
 * Closes the BaseNiceDialog given at construction, if any; the voice greet bottom dialog reached
 * through the greet listener is not closed by this tap.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class VoiceGreetDismissClickListener implements View.OnClickListener {
    final VoiceGreetBottomDialogListener greetListener;
    final BaseNiceDialog niceDialog;

    VoiceGreetDismissClickListener(VoiceGreetBottomDialogListener greetListener, BaseNiceDialog baseNiceDialog) {
        this.greetListener = greetListener;
        niceDialog = baseNiceDialog;
    }

    @Override
    public void onClick(View v) {
        if (niceDialog != null) {
            niceDialog.dismiss();
        }
    }
}
