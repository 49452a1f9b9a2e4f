/*
 * When the CommLoadingDialog is cancelled, dismisses the cancelled dialog interface if it is
 * non-null.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.DialogInterface;

class CommLoadingCancelListener implements DialogInterface.OnCancelListener {
    final CommLoadingDialog dialog;

    CommLoadingCancelListener(CommLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if(dialogInterface != null){
            dialogInterface.dismiss();
        }
    }
}
