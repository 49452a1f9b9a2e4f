/*
 * Forwards a tap on the deny button to the AgreeDialog's listener when one is set; unlike the
 * agree path, it leaves the dialog open.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class AgreeDialogDeniedClickListener implements View.OnClickListener {
    final AgreeDialog dialog;

    AgreeDialogDeniedClickListener(AgreeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.listener != null){
            dialog.listener.onDenied();
        }
    }
}
