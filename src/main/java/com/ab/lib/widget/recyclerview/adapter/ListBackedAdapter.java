/*
 * The adapter count is the size of the items list that subclasses assign; it is 0 while items is
 * null, so no rows are bound until a list is set.
 */
package com.ab.lib.widget.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;

import com.ab.lib.widget.recyclerview.ABaseViewHolder;

import java.util.List;

abstract class ListBackedAdapter<T> extends RecyclerView.Adapter<ABaseViewHolder> {
    protected List<T> items;

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
