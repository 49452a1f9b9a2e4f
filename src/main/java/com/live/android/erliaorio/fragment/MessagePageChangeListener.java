/*
 * Keeps the message fragment's tabs and title bar in step with its pager, feeding scroll progress
 * to pageScrolledUtils and updating currentTab and tab state on each selection.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.impl.OnPageChangeListenerAdapter;

class MessagePageChangeListener extends OnPageChangeListenerAdapter {

    final MessageFragment fragment;

    MessagePageChangeListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        fragment.pageScrolledUtils.onPageScrolled(fragment.currentTab, position, positionOffset, fragment.tabLayoutParams);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        fragment.currentTab = position;
        fragment.updateTabState();
        // The right title text shows only on page 0 and is hidden on every other page.
        fragment.title_right_tv.setVisibility(fragment.currentTab == 0 ? View.VISIBLE : View.GONE);

        // The call record list on page 1 is refreshed every time that page is selected.
        if(position == 1) {
            fragment.callRecordListView.refreshRecordList();
        }
    }
}
