/*
 * Sets item offsets for a RecyclerView laid out by a GridLayoutManager, splitting the gap across
 * the columns (or rows) so every cell keeps the same size. getItemOffsets reads each item's span
 * count, span index and span size from the grid. It gives each partial-width item a share of the
 * gap on both cross-axis sides. It then adds the full gap after the item along the scroll axis.
 */
package com.ab.lib.widget.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 网格间距
 */
public class AGridSpaceDecoration extends ABaseSpaceDecoration {

    /**
     * Last span count read from the GridLayoutManager. It is -1 until the first offset call and is
     * the divisor for every per-span share.
     */
    private int spanCount = -1;
    private final int horizontalSpace;
    private final int verticalSpace;

    /**
     * @param spacing    水平和垂直方向间距
     */
    public AGridSpaceDecoration(int space, int spacing) {
        this(space, false, spacing);
    }

    /**
     * @param includeEdge 是否包含边缘间距
     * @param spacing    水平和垂直方向间距
     */
    public AGridSpaceDecoration(int space, boolean includeEdge, int spacing) {
        this(space, includeEdge, spacing, spacing);
    }

    /**
     * @param includeEdge 是否包含边缘间距
     * @param horizontalSpace 水平间距
     * @param verticalSpace 垂直间距
     */
    public AGridSpaceDecoration(int space, boolean includeEdge, int horizontalSpace, int verticalSpace) {
        super(space, includeEdge);

        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     * Casts the layout manager and the view's layout params to grid types, so it works only when
     * the RecyclerView uses a GridLayoutManager.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int orientation, boolean includeEdge) {
        // The cached span count is refreshed whenever the manager's span count changes.
        GridLayoutManager manager = (GridLayoutManager)parent.getLayoutManager();
        if (spanCount != manager.getSpanCount()){
            spanCount = manager.getSpanCount();
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams)view.getLayoutParams();
        int spanSize = params.getSpanSize();
        // An item filling every span is treated as a header or footer. It gets no side offsets,
        // and it gets a trailing gap only when it is the last item.
        boolean isFooterOrHeader = spanSize == spanCount;
        if (orientation == GridLayoutManager.VERTICAL){
            if (!isFooterOrHeader){
                int spanIndex = params.getSpanIndex();
                if (includeEdge){
                    // Example with 3 spans and a gap of 30: indexes 0, 1 and 2 get left/right of
                    // 30/10, 20/20 and 10/30. The outer edges are 30 and each inner gap sums to
                    // 30.
                    outRect.left = horizontalSpace - spanIndex * horizontalSpace / spanCount;
                    outRect.right = (spanIndex + 1) * horizontalSpace / spanCount;
                } else {
                    // Without edges, the same grid gives 0/20, 10/10 and 20/0. The outer edges
                    // stay flush and each inner gap still sums to 30.
                    outRect.left = spanIndex * horizontalSpace / spanCount;
                    outRect.right = horizontalSpace - (spanIndex + 1) * horizontalSpace / spanCount;
                }
            }
            // Only the final adapter position gets its trailing gap when it spans fully, so a
            // footer keeps spacing while full-width items in the middle do not.
            boolean isBottomPosition = params.getViewLayoutPosition() == state.getItemCount() - 1;
            if (!isFooterOrHeader || isBottomPosition){
                outRect.bottom = verticalSpace;
            }
        }
        else {
            if (!isFooterOrHeader){
                int spanIndex = params.getSpanIndex();
                if (includeEdge){
                    outRect.top = verticalSpace - spanIndex * verticalSpace / spanCount;
                    outRect.bottom = (spanIndex + 1) * verticalSpace / spanCount;
                } else {
                    outRect.top = spanIndex * verticalSpace / spanCount;
                    outRect.bottom = verticalSpace - (spanIndex + 1) * verticalSpace / spanCount;
                }
            }
            boolean isRightPosition = params.getViewLayoutPosition() == state.getItemCount() - 1;
            if (!isFooterOrHeader || isRightPosition){
                outRect.right = horizontalSpace;
            }
        }
    }
}
