/*
 * Shows the same daily-free-gift toast as GetGiftClickListener and closes the
 * FemaleTakeGiftDialog, with no request made here.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;

class TakeGiftImageClickListener implements View.OnClickListener {
    final FemaleTakeGiftDialog dialog;


    TakeGiftImageClickListener(FemaleTakeGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ErliaoApplication.getInstance().showToast("每日免费礼物领取成功，快点去赠送吧~~");
        dialog.dismiss();
    }
}
