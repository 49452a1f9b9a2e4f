/*
 * Sets item offsets for a RecyclerView laid out by a StaggeredGridLayoutManager, using the same
 * per-span split as the grid decoration. Each item's span index decides its share of the
 * cross-axis gap. Full-span items get no side offsets and get a trailing gap only when they are
 * the last item.
 */
package com.ab.lib.widget.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecyclerView 瀑布间距
 */
public class AStaggeredGridSpaceDecoration extends ABaseSpaceDecoration {

    /**
     * Cached span count from the staggered manager, -1 before the first offset call. Every share
     * of the gap is divided by it.
     */
    private int spanCount = -1;
    private int horizontalSpace;
    private int verticalSpace;

    /**
     * Leaves both spacing values at 0 and passes 0 and false to the base class.
     */
    protected AStaggeredGridSpaceDecoration(){
        super(0, false);
    }

    /**
     * @param includeEdge 是否包含边缘间距
     * @param horizontalSpace 水平间距
     * @param verticalSpace 垂直间距
     */
    public AStaggeredGridSpaceDecoration(int space, boolean includeEdge, int horizontalSpace, int verticalSpace) {
        super(space, includeEdge);
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int orientation, boolean includeEdge) {
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        // The cached span count is refreshed whenever the manager's span count changes.
        if (spanCount != manager.getSpanCount()){
            spanCount = manager.getSpanCount();
        }
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Full-span items stretch across every column, so splitting the side gap among spans does
        // not apply to them.
        boolean isFullSpan = params.isFullSpan();
        if (orientation == StaggeredGridLayoutManager.VERTICAL){
            if (!isFullSpan){
                int spanIndex = params.getSpanIndex();
                if (includeEdge){
                    // Example with 2 spans and a gap of 20: index 0 gets left 20 and right 10, and
                    // index 1 gets 10 and 20, so the middle gap is 20.
                    outRect.left = horizontalSpace - spanIndex * horizontalSpace / spanCount;
                    outRect.right = (spanIndex + 1) * horizontalSpace / spanCount;
                } else {
                    // Without edges, index 0 gets 0 and 10 and index 1 gets 10 and 0, leaving the
                    // outer sides flush.
                    outRect.left = spanIndex  * horizontalSpace / spanCount;
                    outRect.right = horizontalSpace  - (spanIndex + 1) * horizontalSpace / spanCount;
                }
            }
            boolean isBottomPosition = params.getViewLayoutPosition() == state.getItemCount() - 1;
            if (!isFullSpan || isBottomPosition){
                outRect.bottom = verticalSpace;
            }
        }
        else {
            if (!isFullSpan){
                int spanIndex = params.getSpanIndex();
                if (includeEdge){
                    outRect.top = verticalSpace - spanIndex * verticalSpace / spanCount;
                    outRect.bottom = (spanIndex + 1) * verticalSpace / spanCount;
                } else {
                    outRect.top = spanIndex * verticalSpace / spanCount;
                    outRect.bottom = verticalSpace - (spanIndex + 1) * verticalSpace / spanCount;
                }
            }
            // In horizontal mode the trailing gap goes to the right. The last position keeps it
            // even when it spans fully.
            boolean isRightPosition = params.getViewLayoutPosition() == state.getItemCount() - 1;
            if (!isFullSpan || isRightPosition){
                outRect.right = horizontalSpace;
            }
        }
    }
}
