/*
 * Passes a click on to the owning TreasureBoxView's listener as a request to show the rule box,
 * and ignores the click when no listener is set.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class RuleBoxClickListener implements View.OnClickListener {
    final TreasureBoxView treasureBoxView;

    RuleBoxClickListener(TreasureBoxView treasureBoxView) {
        this.treasureBoxView = treasureBoxView;
    }

    @Override
    public void onClick(View v) {
        if (treasureBoxView.mListener != null) {
            treasureBoxView.mListener.onShowRuleBox();
        }
    }
}
