/*
 * Closes the DisRuleDialog when its view is tapped, with no other effect.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class DisRuleDismissClickListener implements View.OnClickListener {
    final DisRuleDialog dialog;


    DisRuleDismissClickListener(DisRuleDialog disRuleDialog) {
        dialog = disRuleDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
