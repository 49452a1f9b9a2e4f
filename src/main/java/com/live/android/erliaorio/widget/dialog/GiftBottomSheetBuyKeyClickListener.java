/*
 * Hides the gift box rule view, then asks the GiftBottomSheetDialog's listener to show the buy-key
 * dialog; the rule view is hidden even when no listener is set.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class GiftBottomSheetBuyKeyClickListener implements View.OnClickListener {
    final GiftBottomSheetDialog dialog;

    GiftBottomSheetBuyKeyClickListener(GiftBottomSheetDialog giftBottomSheetDialog) {
        dialog = giftBottomSheetDialog;
    }


    @Override
    public void onClick(View v) {
        dialog.hideBoxRuleView();
        if (dialog.mDialogListener != null) {
            dialog.mDialogListener.onShowBuyKeyDialog();
        }
    }
}
