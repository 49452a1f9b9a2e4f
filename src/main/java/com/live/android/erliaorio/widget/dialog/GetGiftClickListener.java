/*
 * Shows a fixed success toast about the daily free gift and closes the FemaleTakeGiftDialog; no
 * request is made by this tap.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;

class GetGiftClickListener implements View.OnClickListener {
    final FemaleTakeGiftDialog dialog;


    GetGiftClickListener(FemaleTakeGiftDialog femaleTakeGiftDialog) {
        dialog = femaleTakeGiftDialog;
    }

    @Override
    public void onClick(View v) {
        ErliaoApplication.getInstance().showToast("每日免费礼物领取成功，快点去赠送吧~~");
        dialog.dismiss();
    }
}
