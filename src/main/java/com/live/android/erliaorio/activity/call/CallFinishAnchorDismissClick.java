package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

/**
 * Closes only the given dialog; the outer reference is kept but not used here.
 */
class CallFinishAnchorDismissClick implements android.view.View.OnClickListener {
    final CallFinishAnchorActivity$1 outer;
    final BaseNiceDialog dialog;
    CallFinishAnchorDismissClick(CallFinishAnchorActivity$1 activity, BaseNiceDialog dialog){
        this.outer=activity;
        this.dialog=dialog;
    }
    public void onClick(View v) {
        dialog.dismiss();
    }
}
