/*
 * Restyles tab labels as the selection moves in the contact fragment's TabLayout. The selected
 * tab's text gets the red selected style and the tab losing selection gets the plain unselected
 * style.
 */
package com.live.android.erliaorio.fragment;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.live.android.yy.R;

class ContactTabSelectListener implements TabLayout.OnTabSelectedListener {
    final ContactFragment fragment;

    ContactTabSelectListener(ContactFragment contactFragment) {
        this.fragment = contactFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a custom view gets tab_text_layout first, because the label is looked up
        // by android.R.id.text1 inside that custom view.
        if(tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text_layout);
        }

        ((TextView)tab.getCustomView().findViewById(android.R.id.text1)).setTextAppearance(this.fragment.getContext(), R.style.TabLayoutTextRedSelected);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if(tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text_layout);
        }

        ((TextView)tab.getCustomView().findViewById(android.R.id.text1)).setTextAppearance(this.fragment.getContext(), R.style.TabLayoutTextUnSelected);
    }

    /**
     * Reselecting a tab leaves its style as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
