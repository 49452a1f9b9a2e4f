/*
 * Keeps one click listener and one long-click listener for subclasses to call from their own row
 * bindings. Both are public fields that stay null until set, and each setter replaces any earlier
 * listener.
 */
package com.live.android.erliaorio.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter that reports clicks and long clicks on its rows to listeners.
 */
public abstract class MyBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener longItemClickListener;

    public interface OnItemClickListener {
        /**
         * The item is passed untyped, so a receiver casts it to the row type of the subclass.
         */
        void itemClick(int position, Object item);
    }

    public interface OnItemLongClickListener {
        void longItemClick(int position, Object item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longItemClickListener = listener;
    }
}
