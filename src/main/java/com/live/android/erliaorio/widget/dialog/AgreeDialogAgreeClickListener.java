/*
 * Handles the agree button of an AgreeDialog: notifies the dialog's listener when one is set,
 * closes the dialog, then asks the application to start its services.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;

class AgreeDialogAgreeClickListener implements View.OnClickListener {
    final AgreeDialog dialog;

    AgreeDialogAgreeClickListener(AgreeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onAgree();
        }
        dialog.dismiss();
        ErliaoApplication.getInstance().initServices();
    }
}
