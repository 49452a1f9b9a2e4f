/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, with the page
 * count and the page at each position taken directly from that list.
 */
package com.live.android.erliaorio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so the caller must not resize it without telling the
        // pager.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside 0 to size() - 1 throws from List.get.
        return fragments.get(position);
    }
}
