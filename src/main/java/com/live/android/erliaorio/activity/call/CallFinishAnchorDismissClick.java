/*
 * Click handler that just dismisses the dialog it was built with. The report click is the one that
 * calls reportPeer first.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class CallFinishAnchorDismissClick implements android.view.View.OnClickListener {
    final CallFinishAnchorReportDialogConvertListener outer;
    final BaseNiceDialog dialog;
    CallFinishAnchorDismissClick(CallFinishAnchorReportDialogConvertListener outer, BaseNiceDialog dialog){
        this.outer=outer;
        this.dialog=dialog;
    }
    public void onClick(View v) {
        dialog.dismiss();
    }
}
