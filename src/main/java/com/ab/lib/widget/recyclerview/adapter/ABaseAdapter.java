/*
 * A list adapter with one holder layout, where subclasses supply createItemViewHolder and bindItem
 * and this class adds item click and long-click dispatch. Binding reads items[position]; for a
 * null item it clears both listeners and skips binding.
 */
package com.ab.lib.widget.recyclerview.adapter;

import android.view.ViewGroup;

import com.ab.lib.widget.recyclerview.ABaseViewHolder;

import java.util.List;

public abstract class ABaseAdapter<T> extends ListBackedAdapter<T> {
    public interface OnItemClickListener<T> {
        void onItemClick(ABaseViewHolder holder, int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(ABaseViewHolder holder, int position, T item);
    }

    OnItemClickListener<T> clickListener;
    OnItemLongClickListener<T> longClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> l) {
        this.clickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> l) {
        this.longClickListener = l;
    }

    /**
     * Each listener holds the position and item as they were at bind time, and stays that way
     * until the holder is bound again. A null listener here leaves whatever listener the view
     * already had.
     */
    private void bindClickListeners(final ABaseViewHolder holder, final int position, final T item) {
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position, item));
        }

        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position, item));
        }
    }

    @Override
    public void onBindViewHolder(ABaseViewHolder holder, int position) {
        try {
            T item = items.get(position);
            if (item == null) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                return;
            }
            bindItem(holder, position, item);
            bindClickListeners(holder, position, item);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public ABaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder.
        return this.createItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ABaseViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView.Adapter's payload version calls the two-argument onBindViewHolder, so
        // payloads always cause a full rebind.
        super.onBindViewHolder(holder, position, payloads);
    }

    protected abstract ABaseViewHolder createItemViewHolder(ViewGroup parent);

    protected abstract void bindItem(ABaseViewHolder holder, int position, T item);
}
