/*
 * Close-button handler for VoiceGreetBottomDialog: TYPE_CLOSE only dismisses, and any other type
 * dismisses and reports onExitPage, but only when a listener is set.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class GreetDialogCloseListener implements View.OnClickListener {
    final VoiceGreetBottomDialog dialog;

    GreetDialogCloseListener(VoiceGreetBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //提示退出界面
        if (dialog.type == VoiceGreetBottomDialog.TYPE_CLOSE)
            dialog.dismiss();
        else if (dialog.listener != null) {
            // The dialog is dismissed first, and then the host is told to leave its page; with no
            // listener the click does nothing.
            dialog.dismiss();
            dialog.listener.onExitPage();
        }
    }
}
