/*
 * Confirm handler for VoiceEditDialog: an empty name shows a toast prompt and stops; otherwise the
 * text goes to uploadNameCallback if one is set. The dialog is not dismissed here.
 */
package com.live.android.erliaorio.widget.dialog;

import android.text.TextUtils;
import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;

class VoiceNameConfirmListener implements View.OnClickListener {
    final VoiceEditDialog dialog;

    VoiceNameConfirmListener(VoiceEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(dialog.et.getText().toString())) {
            ErliaoApplication.getInstance().showToast("请设置录音名称");
            return;
        }
        if (dialog.uploadNameCallback == null)
            return;
        dialog.uploadNameCallback.upload(dialog.et.getText().toString());
    }
}
