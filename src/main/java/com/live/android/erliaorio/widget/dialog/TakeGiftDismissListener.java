/*
 * Dismiss callback that stores 0 under the FEMALE_TAKE_GIFT key in shared preferences each time
 * the FemaleTakeGiftDialog closes, whatever closed it.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.DialogInterface;

import com.live.android.erliaorio.utils.SharedPreferencesUtil;

class TakeGiftDismissListener implements DialogInterface.OnDismissListener {
    final FemaleTakeGiftDialog dialog;

    TakeGiftDismissListener(FemaleTakeGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // this.dialog is needed because the parameter named dialog shadows the field.
        SharedPreferencesUtil.saveData(this.dialog.getContext(), "FEMALE_TAKE_GIFT", 0);
    }
}
