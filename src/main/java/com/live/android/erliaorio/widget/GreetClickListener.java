/*
 * Click handler that asks a NearByListView's listener to show its greet dialog, and does nothing
 * while no listener is set.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class GreetClickListener implements View.OnClickListener {
    final NearByListView listView;

    GreetClickListener(NearByListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (this.listView.listener != null) {
            this.listView.listener.showGreetDialog();
        }
    }
}
