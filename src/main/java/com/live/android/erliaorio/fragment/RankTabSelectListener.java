/*
 * Keeps the rank pager in step with the tab the user picks.
 */
package com.live.android.erliaorio.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

class RankTabSelectListener implements OnTabSelectListener {
    final RankMainFragment fragment;

    RankTabSelectListener(RankMainFragment rankMainFragment) {
        this.fragment = rankMainFragment;
    }

    @Override
    public void onTabSelect(int position) {
        // The page's fragment may not exist yet, so it is null-checked. When it exists it reloads
        // before the pager moves to that position.
        Object rankFragment = this.fragment.pagerAdapter.getFragment(position);
        if(rankFragment != null) {
            ((RankFragment)rankFragment).reload();
        }

        this.fragment.pager.setCurrentItem(position);
    }

    /**
     * Reselecting a tab does nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }
}
