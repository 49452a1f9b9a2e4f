package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.shehuan.nicedialog.BaseNiceDialog;

class CallFinishAnchorReportClick implements android.view.View.OnClickListener {
    final CallFinishAnchorReportDialogConvertListener outer;
    final BaseNiceDialog dialog;
    CallFinishAnchorReportClick(CallFinishAnchorReportDialogConvertListener outer, BaseNiceDialog dialog){
        this.outer=outer;
        this.dialog=dialog;
    }
    public void onClick(View v) {
        outer.activity.reportPeer();
        // The success message goes to showToast right after reportPeer, without waiting on any
        // outcome of the report.
        ErliaoApplication.getInstance().showToast("举报成功，感谢您的反馈");
        dialog.dismiss();
    }
}
