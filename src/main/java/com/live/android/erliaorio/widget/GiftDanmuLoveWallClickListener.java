/*
 * Opens the love wall screen when the gift banner is tapped, using the banner layout's context;
 * with no context the tap does nothing.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.lovewall.FallInLoveWallActivity;

class GiftDanmuLoveWallClickListener implements View.OnClickListener {

    final GiftDanmuLayout giftDanmuLayout;
    GiftDanmuLoveWallClickListener(GiftDanmuLayout giftDanmuLayout) {
        this.giftDanmuLayout = giftDanmuLayout;
    }

    @Override
    public void onClick(View v) {
        if (giftDanmuLayout.context != null) {
            giftDanmuLayout.context.startActivity(new Intent(giftDanmuLayout.context, FallInLoveWallActivity.class));
        }
    }
}
