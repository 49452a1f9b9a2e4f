/*
 * A long-click handler holding the holder, position and item from bind time. It returns the
 * adapter's current long-click listener's result. If that call throws, the error is printed and
 * true is returned, so the long click is still consumed.
 */
package com.ab.lib.widget.recyclerview.adapter;

import android.view.View;

import com.ab.lib.widget.recyclerview.ABaseViewHolder;

class ItemLongClickListener implements View.OnLongClickListener {
    final ABaseAdapter adapter;
    final ABaseViewHolder holder;
    final int position;
    final Object item;

    ItemLongClickListener(ABaseAdapter adapter, ABaseViewHolder holder, int position, Object item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean flag = true;
        try {
            flag = adapter.longClickListener.onItemLongClick(holder, position, item);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return flag;
    }
}
