/*
 * Dialog button that closes its dialog and then calls choosePhoto on the activity; unlike
 * DoNotShowWarningClickListener, it writes no preference.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class ChoosePicClickListener implements View.OnClickListener {
    private final ChatPersonalActivity owner;
    private final BaseNiceDialog dialog;

    ChoosePicClickListener(ChatPersonalActivity owner, BaseNiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.choosePhoto();
    }
}
