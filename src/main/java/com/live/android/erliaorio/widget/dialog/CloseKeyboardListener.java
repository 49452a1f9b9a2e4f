/*
 * Click handler that hides the soft keyboard for the InputDialog's message_et field through the
 * dialog's activity, while leaving the dialog itself open.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.utils.CommTool;

class CloseKeyboardListener implements View.OnClickListener {
    final InputDialog dialog;

    CloseKeyboardListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommTool.closeKeyBord(dialog.getActivity(), dialog.message_et);
    }
}
