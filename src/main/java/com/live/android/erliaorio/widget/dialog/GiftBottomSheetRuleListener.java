/*
 * Forwards rule and key-purchase requests from the treasure box view to the gift sheet dialog. The
 * rule request shows the dialog's own rule view, while both purchase requests go to the dialog's
 * listener, if one is set.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.widget.TreasureBoxView;

class GiftBottomSheetRuleListener implements TreasureBoxView.onRuleListener {
    final GiftBottomSheetDialog dialog;

    GiftBottomSheetRuleListener(GiftBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShowRuleBox() {
        dialog.showBoxRuleView();
    }

    @Override
    public void onShowBuyKeyDialog() {
        if (dialog.mDialogListener != null) {
            dialog.mDialogListener.onShowBuyKeyDialog();
        }
    }

    @Override
    public void onShowBuySecretKeyDialog() {
        if (dialog.mDialogListener != null) {
            dialog.mDialogListener.onShowBuySecretKeyDialog();
        }
    }
}
