/*
 * Close button handler for the purchase dialog. It only dismisses the dialog it was built with, so
 * the activity and any pending purchase are left alone.
 */
package com.live.android.erliaorio.activity.recharge;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;

class CloseDialogClickListener implements View.OnClickListener {

    final ViewConvertListener convertListener;
    final BaseNiceDialog dialog;

    CloseDialogClickListener(ViewConvertListener convertListener, BaseNiceDialog dialog) {
        this.convertListener = convertListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
