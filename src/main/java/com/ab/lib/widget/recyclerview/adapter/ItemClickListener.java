/*
 * A click handler built at bind time with the holder, position and item. It reads
 * adapter.clickListener on each click, so replacing the listener after binding takes effect at
 * once. Failures are printed, not thrown.
 */
package com.ab.lib.widget.recyclerview.adapter;

import android.view.View;

import com.ab.lib.widget.recyclerview.ABaseViewHolder;

class ItemClickListener implements View.OnClickListener {
    final ABaseAdapter adapter;
    final ABaseViewHolder holder;
    final int position;
    final Object item;

    ItemClickListener(ABaseAdapter adapter, ABaseViewHolder holder, int position, Object item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.clickListener.onItemClick(holder, position, item);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
