/*
 * Restyles the gift sheet's three tabs when the pager changes page and records the selected page
 * on the dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.graphics.Color;
import android.view.View;

import com.live.android.erliaorio.impl.OnPageChangeListenerAdapter;

class GiftTabPageChangeListener extends OnPageChangeListenerAdapter {
    final GiftBottomSheetDialog dialog;

    GiftTabPageChangeListener(GiftBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int currentIndex, float v, int i2) {
        super.onPageScrolled(currentIndex, v, i2);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // currentIndex is stored before the restyling, so it stays current even if the restyling
        // below throws.
        dialog.currentIndex = position;
        // If a tab is missing (getTabAt returns null) or a tab has no custom view, the code
        // throws; the exception is caught and ignored, which can leave the tab colours partly
        // updated.
        try {
            // Page 2 uses its own scheme: the other two titles turn white, its own title and the
            // indicator turn yellow, and the background image is shown.
            if (dialog.currentIndex == 2) {
                dialog.tabLayout.getTabAt(0).customView.titleView.setTextColor(Color.parseColor("#ffffff"));
                dialog.tabLayout.getTabAt(1).customView.titleView.setTextColor(Color.parseColor("#ffffff"));
                dialog.tabLayout.getTabAt(2).customView.titleView.setTextColor(Color.parseColor("#FFD300"));
                dialog.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFD300"));
                dialog.ivBg.setVisibility(View.VISIBLE);
            } else {
                // For any other page, all three titles first reset to gray, so the previous
                // highlight is cleared, and then the selected title and the indicator turn red;
                // the background image is hidden.
                dialog.tabLayout.getTabAt(0).customView.titleView.setTextColor(Color.parseColor("#999999"));
                dialog.tabLayout.getTabAt(1).customView.titleView.setTextColor(Color.parseColor("#999999"));
                dialog.tabLayout.getTabAt(2).customView.titleView.setTextColor(Color.parseColor("#999999"));
                dialog.tabLayout.getTabAt(position).customView.titleView.setTextColor(Color.parseColor("#FF4956"));
                dialog.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF4956"));
                dialog.ivBg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
