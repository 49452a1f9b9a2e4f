/*
 * Turns a click into an onAddKey call on the listener held by the AddTimeView, and does nothing
 * when no listener is set.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class AddTimeClickListener implements View.OnClickListener {
    final AddTimeView addTimeView;

    AddTimeClickListener(AddTimeView addTimeView) {
        this.addTimeView = addTimeView;
    }

    @Override
    public void onClick(View view) {
        if (this.addTimeView.listener != null) {
            this.addTimeView.listener.onAddKey();
        }
    }
}
