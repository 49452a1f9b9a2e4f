/*
 * Handles a tap in the more-options list. The list dialog is dismissed first, then the row's
 * String tag, stored under the app_name resource key, picks the action. The block tag shows a
 * confirmation through hangUpDialog with dialogClickListener attached. The unblock tag calls
 * setBlockState(0) directly. The report tag opens ReportDialog.
 */
package com.live.android.erliaorio.activity.voice;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.ReportDialog;
import com.live.android.yy.R;

class ItemMenuClickListener implements AdapterView.OnItemClickListener {
    final VoiceMainActivity activity;

    ItemMenuClickListener(VoiceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.moreListDialog.dismiss();
        // Rows with no tag do nothing beyond closing the menu, and the cast below expects the tag
        // to be a String.
        if (view.getTag(R.string.app_name) != null) {
            String tag = (String)view.getTag(R.string.app_name);
            if (tag.equals("拉黑")) {
                // Both dialogs are created on first use and reused afterwards, so the report
                // dialog keeps the uid it was built with.
                if (this.activity.hangUpDialog == null) {
                    this.activity.hangUpDialog = new CommDialog(this.activity);
                }

                this.activity.hangUpDialog.showDialogComm(this.activity.dialogClickListener, "拉黑后，将无法接收到该用户的信息，视频邀请，语音邀请,是否将其拉黑？", null, "取消", "拉黑", "拉黑", true);
            } else if (tag.equals("取消拉黑")) {
                this.activity.setBlockState(0);
            } else if (tag.equals("举报")) {
                if (this.activity.reportDialog == null) {
                    this.activity.reportDialog = new ReportDialog(this.activity, this.activity.userInfo.getUid(), 1);
                }

                this.activity.reportDialog.showDialogComm(this.activity.getUserId2(), this.activity.getUserId2());
            }
        }

    }
}
