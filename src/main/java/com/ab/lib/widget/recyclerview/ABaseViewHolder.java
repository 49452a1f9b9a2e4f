package com.ab.lib.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder of the library's adapters; subclasses bind their own views from itemView.
 */
public class ABaseViewHolder extends RecyclerView.ViewHolder {

    public ABaseViewHolder(View itemView) {
        super(itemView);
    }
}
