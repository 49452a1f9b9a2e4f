package com.live.android.erliaorio.widget.dialog;

import android.graphics.Color;

import com.androidkun.xtablayout.XTabLayout;

class GiftBottomSheetTabSelectedListener implements XTabLayout.OnTabSelectedListener {
    final GiftBottomSheetDialog dialog;

    GiftBottomSheetTabSelectedListener(GiftBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void for__4(XTabLayout.Tab tab) { }
    @Override
    public void if__4(XTabLayout.Tab tab) { }
    /**
     * Only do__5 acts; for__4 and if__4 are left empty.
     */
    @Override
    public void do__5(XTabLayout.Tab tab) {
        // Any exception is swallowed, so a missing tab at index 2 leaves the colors as they were.
        try {
            if (dialog.currentIndex == 2) {
                tab.case__3.if__4.setTextColor(Color.parseColor("#FFD300"));
                return;
            }
            dialog.tabLayout.getTabAt(2).case__3.if__4.setTextColor(Color.parseColor("#999999"));
        } catch (Exception e2) {
        }
    }
}
