/*
 * Dismisses the BaseNiceDialog handed in at construction when tapped; the tap does nothing when
 * that dialog is null, and the IntimacyDialog is not touched.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class IntimacyDismissClickListener implements View.OnClickListener {
    final IntimacyDialog dialog;
    final BaseNiceDialog niceDialog;


    IntimacyDismissClickListener(IntimacyDialog intimacyDialog, BaseNiceDialog baseNiceDialog) {
        dialog = intimacyDialog;
        niceDialog = baseNiceDialog;
    }

    @Override
    public void onClick(View v) {
        if (niceDialog != null) {
            niceDialog.dismiss();
        }
    }
}
