/*
 * Click handler that only hides the owning MainMessageListView's rlRepair view. Unlike the
 * notification settings handler, it opens no settings page.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class RepairHideClickListener implements View.OnClickListener {

    final MainMessageListView mainMessageListView;
    RepairHideClickListener(MainMessageListView mainMessageListView) {
        this.mainMessageListView = mainMessageListView;
    }

    @Override
    public void onClick(View v) {
        mainMessageListView.rlRepair.setVisibility(View.GONE);
    }
}
