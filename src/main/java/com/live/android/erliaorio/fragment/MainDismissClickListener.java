/*
 * Closes the main fragment's top container when clicked by removing its child views and hiding it.
 * 8 is View.GONE.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

class MainDismissClickListener implements View.OnClickListener {
    final MainFragment fragment;

    MainDismissClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getTopContainer().removeAllViews();
        this.fragment.getTopContainer().setVisibility(8);
    }
}
