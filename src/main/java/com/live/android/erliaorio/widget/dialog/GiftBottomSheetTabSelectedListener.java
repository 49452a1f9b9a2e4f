/*
 * Recolors the gift sheet's tabs on selection, driven by the dialog's currentIndex rather than by
 * which tab was chosen.
 */
package com.live.android.erliaorio.widget.dialog;

import android.graphics.Color;

import com.androidkun.xtablayout.XTabLayout;

class GiftBottomSheetTabSelectedListener implements XTabLayout.OnTabSelectedListener {
    final GiftBottomSheetDialog dialog;

    GiftBottomSheetTabSelectedListener(GiftBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) { }
    @Override
    public void onTabUnselected(XTabLayout.Tab tab) { }
    /**
     * Only onTabSelected acts; the other two are left empty.
     */
    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        // Any exception, such as a null tab or a missing custom view, is swallowed so the tab
        // change itself still goes through.
        try {
            // When currentIndex is 2, the selected tab's title turns #FFD300; otherwise tab 2 is
            // reset to #999999, whichever tab was chosen.
            if (dialog.currentIndex == 2) {
                tab.customView.titleView.setTextColor(Color.parseColor("#FFD300"));
                return;
            }
            dialog.tabLayout.getTabAt(2).customView.titleView.setTextColor(Color.parseColor("#999999"));
        } catch (Exception e2) {
        }
    }
}
