/*
 * Handles a row tap in the user detail screen's more menu. The list dialog is closed, and the
 * row's label, stored as a tag under R.string.app_name, picks the action. Blacklisting asks for
 * confirmation through the shared CommDialog, removing from the blacklist calls setBlacklist(0) at
 * once, and reporting opens a ReportDialog.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.ReportDialog;
import com.live.android.yy.R;

/**
 * @anno: 拉黑菜单某一行监听事件
 **/
class MoreItemClickListener implements AdapterView.OnItemClickListener {

    final UserDetailActivity activity;

    MoreItemClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.listDialog.dismiss();
        // Rows without this tag are ignored, apart from the menu already being dismissed.
        if (view.getTag(R.string.app_name) != null) {
            String labelStr = (String) view.getTag(R.string.app_name);
            if (labelStr.equals("拉黑")) {
                // The dialog is created once and reused, and activity.clickListener is passed to
                // it along with the prompt and the button texts.
                if (activity.commDialog == null)
                    activity.commDialog = new CommDialog(activity);
                activity.commDialog.showDialogComm(activity.clickListener, "拉黑后，将无法接收到该用户的信息，视频邀请，是否将其拉黑？", null, "取消", "拉黑", "拉黑", true);

            } else if (labelStr.equals("取消拉黑")) {
                activity.setBlacklist(0);
            } else if (labelStr.equals("举报")) {
                // Built once with the uid that userBaseInfo holds at that time, then reused on
                // later taps.
                if (activity.reportDialog == null)
                    activity.reportDialog = new ReportDialog(activity, activity.userBaseInfo.getUid(), 0);
                activity.reportDialog.showDialogComm(activity.getUserId2(), activity.getUserId2());
            }
        }
    }
}
