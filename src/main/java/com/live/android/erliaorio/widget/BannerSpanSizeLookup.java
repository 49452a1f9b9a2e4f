/*
 * Makes banner rows span three grid columns and every other row one, reading each position's view
 * type from the NearByListView adapter.
 */
package com.live.android.erliaorio.widget;

import android.support.v7.widget.GridLayoutManager;

import com.live.android.erliaorio.bean.HomeBanner;

class BannerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final NearByListView listView;

    BannerSpanSizeLookup(NearByListView listView) {
        this.listView = listView;
    }

    @Override
    public int getSpanSize(int position) {

        if (listView.mAdapter.getItemViewType(position) == HomeBanner.TYPE_BANNER) {
            return 3;
        }
        return 1;
    }
}
