/*
 * Handles a choice in the activity's more dialog: it closes the dialog, reads the option label
 * stored as a tag on the tapped row and acts on it. Blocking asks first through a CommDialog whose
 * confirm goes to blockListener, unblocking calls requestBlockUser(0) at once, and reporting opens
 * a ReportDialog about the peer.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.ReportDialog;
import com.live.android.yy.R;

class MoreItemClickListener implements AdapterView.OnItemClickListener {
    final CallMainActivity activity;
    MoreItemClickListener(CallMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.moreDialog.dismiss();
        // Rows with no tag under the app_name key are ignored. The resource id serves only as a
        // unique tag key.
        if (view.getTag(R.string.app_name) != null) {
            String moreType = (String) view.getTag(R.string.app_name);
            if (moreType.equals("拉黑")) {
                // Both dialogs are created on first use, kept on the activity and reused by later
                // taps.
                if (activity.commDialog == null) {
                    activity.commDialog = new CommDialog(activity);
                }
                activity.commDialog.showDialogComm(activity.blockListener, "拉黑后，将无法接收到该用户的信息，视频邀请,语音邀请，是否将其拉黑？", null, "取消", "拉黑", "拉黑", true);
            } else if (moreType.equals("取消拉黑")) {
                activity.requestBlockUser(0);
            } else if (moreType.equals("举报")) {
                if (activity.reportDialog == null) {
                    // The ReportDialog is built with the uid from the activity's userInfo, which
                    // must be non-null here.
                    activity.reportDialog = new ReportDialog(activity, activity.userInfo.getUid(), 1);
                }
                activity.reportDialog.showDialogComm(activity.getUserId2(), activity.getUserId2());
            }
        }
    }
}
