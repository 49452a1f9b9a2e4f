/*
 * Gives each item of a linear list a fixed gap after it along the scroll axis. When edge spacing
 * is on, it also adds equal gaps on both cross-axis sides.
 */
package com.ab.lib.widget.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 线性间距
 */
public class ALinearSpaceDecoration extends ABaseSpaceDecoration {

    /**
     * Holds the item spacing; the constructor's own space argument goes only to the base class.
     */
    private final int space;

    /**
     * @param itemSpacing 间距
     */
    public ALinearSpaceDecoration(int space, int itemSpacing) {
        this(space, false, itemSpacing);
    }

    /**
     * @param includeEdge 是否包含边缘间距
     * @param itemSpacing 间距
     */
    public ALinearSpaceDecoration(int space, boolean includeEdge, int itemSpacing) {
        super(space, includeEdge);

        this.space = itemSpacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int orientation, boolean includeEdge) {
        // Value 1 is the vertical orientation, which puts the gap below each item. Otherwise it
        // goes to the item's right.
        if (orientation == 1){//垂直
            if (includeEdge){
                outRect.right = outRect.left = space;
            }
            outRect.bottom = space;
        }
        else {//水平
            if (includeEdge){
                outRect.top = outRect.bottom = space;
            }
            outRect.right = space;
        }
    }
}
