/*
 * On click, shows the activity's auth guide dialog with the anchor notices from its chat tip info,
 * and does nothing when that info or its notice list is null or empty.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.widget.dialog.AuthGuideDialog;

class AuthGuideClickListener implements View.OnClickListener {
    final FakeConversationActivity activity;

    AuthGuideClickListener(FakeConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.chatMessageTipInfo != null && activity.chatMessageTipInfo.getAnchorNoticesList() != null
                && activity.chatMessageTipInfo.getAnchorNoticesList().size() > 0) {
            // The dialog is built once and kept on the activity, so later clicks reuse the same
            // instance.
            if (activity.authGuideDialog == null) {
                activity.authGuideDialog = new AuthGuideDialog(activity);
            }
            activity.authGuideDialog.showDialogComm(activity.chatMessageTipInfo.getAnchorNoticesList());

        }
    }
}
