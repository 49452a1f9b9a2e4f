/*
 * Sends a say-hi for the user in this row to the adapter's listener. The row is read through
 * getAdapterPosition at tap time, so a row that has moved still maps to its user; the tap is
 * ignored without a listener.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

class FemaleDiscoverClick implements View.OnClickListener {
    final MaleDiscoverAdapter adapter;
    final MaleDiscoverAdapter.FemaleDiscoverViewHolder holder;

    FemaleDiscoverClick(MaleDiscoverAdapter adapter, MaleDiscoverAdapter.FemaleDiscoverViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSayHi(adapter.getUser(holder.getAdapterPosition()));
        }
    }
}
