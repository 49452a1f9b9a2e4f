/*
 * Toggles a question row in KefuActivity between expanded and collapsed when it is tapped. It then
 * passes the updated states to questionAdapter and redraws the list.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.AdapterView;

/**
 * @FileName: com.live.android.erliaorio.activity.me.KefuItemClickListener
 */
class KefuItemClickListener implements AdapterView.OnItemClickListener {
    final KefuActivity activity;

    KefuItemClickListener(KefuActivity kefuActivity) {
        this.activity = kefuActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // expandedStates must already hold an entry for position i; a missing one makes get return
        // null, and booleanValue then throws.
        this.activity.expandedStates.put(i, !this.activity.expandedStates.get(i).booleanValue());
        this.activity.questionAdapter.setExpandedStates(this.activity.expandedStates, 1);
        this.activity.questionAdapter.notifyDataSetChanged();
    }
}
