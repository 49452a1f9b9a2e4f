/*
 * Closes the given BaseNiceDialog when its button is pressed, with no other effect on the
 * conversation screen.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class FakeConversationDismissListener implements View.OnClickListener {
    final FakeConversationExtraHolder outer;
    final BaseNiceDialog dialog;

    FakeConversationDismissListener(FakeConversationExtraHolder outer, BaseNiceDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
