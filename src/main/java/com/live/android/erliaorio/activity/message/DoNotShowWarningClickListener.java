/*
 * Dialog button that records the choice to skip the warning and then, like ChoosePicClickListener,
 * dismisses the dialog and opens photo selection.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.shehuan.nicedialog.BaseNiceDialog;

class DoNotShowWarningClickListener implements View.OnClickListener {
    private final ChatPersonalActivity owner;
    private final BaseNiceDialog dialog;

    DoNotShowWarningClickListener(ChatPersonalActivity owner, BaseNiceDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Saved first, so value 1 is stored under DO_NOT_SHOW_WARNING_DIALOG even if dismissing or
        // choosePhoto throws afterwards.
        SharedPreferencesUtil.saveData(owner, "DO_NOT_SHOW_WARNING_DIALOG", 1);
        dialog.dismiss();
        owner.choosePhoto();
    }
}
