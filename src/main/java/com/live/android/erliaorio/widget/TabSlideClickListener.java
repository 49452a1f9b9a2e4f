/*
 * Slides the owning TreasureBoxView to the tab whose index equals the clicked view's id, so the
 * tab views need ids equal to their positions.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class TabSlideClickListener implements View.OnClickListener {
    final TreasureBoxView treasureBoxView;

    TabSlideClickListener(TreasureBoxView treasureBoxView) {
        this.treasureBoxView = treasureBoxView;
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        treasureBoxView.slideTo(index);
    }
}
