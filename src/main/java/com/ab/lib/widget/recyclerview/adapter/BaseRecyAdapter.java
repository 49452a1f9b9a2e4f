/*
 * An adapter backed by a live data list plus a SparseArrayCompat of header views; the item count
 * is data size plus header count. addAll only records the inserted range, and a later
 * notifyInsertedRange reports it.
 */
package com.ab.lib.widget.recyclerview.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 继承RecyclerView.Adapter
 *
 */
public abstract class BaseRecyAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> data = new ArrayList<>();

    private final SparseArrayCompat<View> headers = new SparseArrayCompat<>();

    public View getHeaderView(int i) {
        return headers.get(i);
    }

    /**
     * 子类可以复写该方法实现是否True是header
     *
     * @param position int
     * @return boolean
     */
    public boolean isHeaderPosition(int position) {
        // Positions below the header count are headers. For example, with 2 headers, positions 0
        // and 1 are headers.
        return position < getHeaderCount();
    }

    public boolean hasHeaderView(int position) {
        return headers.get(position) != null;
    }

    public void clear() {
        this.data.clear();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public T getItem(int index) {
        // An index past the end returns null; a negative index still reaches List.get and throws.
        if (index > data.size() - 1) {
            return null;
        }
        return data.get(index);
    }

    @Override
    public int getItemCount() {
        return data.size() + getHeaderCount();
    }

    public List<T> getData() {
        return data;
    }

    private int insertStart;
    private int insertCount;

    /**
     * Reports the range recorded by the last addAll, as data indices; if the notification throws,
     * it falls back to a full refresh.
     */
    public void notifyInsertedRange() {
        try {
            notifyItemRangeInserted(insertStart, insertCount);
        } catch (Exception e) {
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> list) {
        if (list == null) {
            return;
        }
        // With 4 items, adding 3 records start 4 and count 3 without notifying; call
        // notifyInsertedRange afterwards.
        insertStart = data.size();
        insertCount = list.size();
        data.addAll(list);
    }

    public void add(T e) {
        if (this.data == null) {
            return;
        }
        data.add(e);
        notifyItemInserted(data.size() - 1);
    }
}
