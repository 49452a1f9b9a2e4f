/*
 * Forwards a click to the owning TreasureBoxView's listener as a request to show the
 * buy-secret-key dialog, and does nothing when no listener is set.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class BuySecretKeyClickListener implements View.OnClickListener {
    final TreasureBoxView treasureBoxView;

    BuySecretKeyClickListener(TreasureBoxView treasureBoxView) {
        this.treasureBoxView = treasureBoxView;
    }

    @Override
    public void onClick(View v) {
        if (treasureBoxView.mListener != null) {
            treasureBoxView.mListener.onShowBuySecretKeyDialog();
        }
    }
}
