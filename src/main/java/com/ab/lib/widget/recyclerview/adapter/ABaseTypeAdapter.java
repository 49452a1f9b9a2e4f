package com.ab.lib.widget.recyclerview.adapter;

/**
 * An {@link ABaseAdapter} whose rows report a view type of their own.
 */
public abstract class ABaseTypeAdapter<T> extends ABaseAdapter<T> {

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    protected abstract int getItemType(int position);
}
