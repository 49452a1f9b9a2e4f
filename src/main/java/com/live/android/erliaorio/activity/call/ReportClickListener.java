package com.live.android.erliaorio.activity.call;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.widget.dialog.ReportDialog;
import com.shehuan.nicedialog.BaseNiceDialog;

class ReportClickListener implements View.OnClickListener {
    final ReportDialogConvertListener owner;
    final BaseNiceDialog dialog;
    /**
     * Set instead of owner and dialog when CallMainActivity builds this listener for its peer.
     */
    final CallMainActivity callActivity;

    ReportClickListener(ReportDialogConvertListener owner$1, BaseNiceDialog baseNiceDialog) {
        owner = owner$1;
        dialog = baseNiceDialog;
        callActivity = null;
    }

    ReportClickListener(CallMainActivity activity) {
        owner = null;
        dialog = null;
        callActivity = activity;
    }

    /**
     * In the report dialog: submits the report, passes the success text to showToast, then
     * closes the dialog, without waiting on any result from reportUser.
     */
    @Override
    public void onClick(View view) {
        if (callActivity != null) {
            // From the call screen the report dialog for the peer opens, as the more menu's
            // report item does.
            if (callActivity.reportDialog == null) {
                callActivity.reportDialog = new ReportDialog(callActivity, callActivity.userInfo.getUid(), 1);
            }
            callActivity.reportDialog.showDialogComm(callActivity.getUserId2(), callActivity.getUserId2());
            return;
        }
        owner.activity.reportUser();
        ErliaoApplication.getInstance().showToast("举报成功，感谢您的反馈");
        dialog.dismiss();
    }
}
