/*
 * Runnable that lowers a navigation view's item height by an icon's measured height when it runs.
 */
package com.live.android.erliaorio.widget.nav;

import android.widget.ImageView;

class ItemHeightAdjuster implements Runnable {

	final BottomNavigationViewInner navigation;
	final ImageView icon;

	ItemHeightAdjuster(BottomNavigationViewInner navigation, ImageView icon) {
		this.navigation = navigation;
		this.icon = icon;
	}

	@Override
	public void run() {
		// Both heights are read at run time, so this must run after the icon has been measured.
		navigation.setItemHeight(navigation.mItemHeight - icon.getMeasuredHeight());
	}
}
