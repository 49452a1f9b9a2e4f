/*
 * Click handler for ShareCodeDialog that reads the code from the clicked view rather than from the
 * dialog, so it must be attached to the TextView that shows the code.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.live.android.erliaorio.app.ErliaoApplication;

/**
 * Tap on the invite code: copies the code shown to the clipboard and says so.
 */
class InviteCodeClickListener implements View.OnClickListener {
    final ShareCodeDialog dialog;

    InviteCodeClickListener(ShareCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The cast needs v to be a TextView; any other view throws ClassCastException.
        String code = ((TextView) v).getText().toString();
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only a description of the clip; the pasted text is the code alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", code));
        ErliaoApplication.getInstance().showToast("邀请码已复制");
    }
}
