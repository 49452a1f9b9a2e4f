/*
 * Shows a fixed confirmation toast and leaves the FemaleTakeGiftDialog open, unlike
 * GetGiftClickListener, which also dismisses it.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;

class GiftBoxClickListener implements View.OnClickListener {
    final FemaleTakeGiftDialog dialog;


    GiftBoxClickListener(FemaleTakeGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ErliaoApplication.getInstance().showToast("领取免费礼物成功，请到礼物背包查看~~");
    }
}
