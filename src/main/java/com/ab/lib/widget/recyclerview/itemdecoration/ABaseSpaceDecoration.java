/*
 * Base for spacing decorations. It fixes orientation and edge handling when built and passes both
 * into the six-argument getItemOffsets, which subclasses implement for each item.
 */
package com.ab.lib.widget.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 间距的基类：保存方向和是否包含边缘间距，交给子类计算每个条目的间距
 */
public abstract class ABaseSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean includeEdge;

    /**
     * @param orientation 列表方向，{@link RecyclerView#VERTICAL} 或 {@link RecyclerView#HORIZONTAL}
     * @param includeEdge 是否包含边缘间距
     */
    public ABaseSpaceDecoration(int orientation, boolean includeEdge) {
        this.orientation = orientation;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView calls the four-argument form for each child; adding the stored values means
        // subclasses need no fields of their own.
        getItemOffsets(outRect, view, parent, state, orientation, includeEdge);
    }

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int orientation, boolean includeEdge);
}
