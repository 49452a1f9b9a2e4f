/*
 * ScrollView that reports when its first child is scrolled flush to the bottom or back to the top,
 * and fades a header background in as the scroll offset grows past a threshold. Callers register
 * an IScrollChangedListener for scroll, top and bottom events and a DownImageListener that is told
 * whether a down image should show, and call setTool_bar_rl to supply the background view and its
 * threshold height. Each onScrollChanged recomputes the top and bottom flags that isTopEnd and
 * isBottomEnd return.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewExt extends ScrollView {
    private boolean isScrolledToBottom;
    private boolean isScrolledToTop;

    public boolean isBottomEnd() {
        return isScrolledToBottom;
    }

    public boolean isTopEnd() {
        return isScrolledToTop;
    }

    private int baseHeight;
    private int extHeight;
    public interface IScrollChangedListener {
        void onScrolled();
        void onScrolledToTop();
        void onScrolledToBottom();
    }

    public interface DownImageListener {
        void imageIsVisible(boolean visible);
    }

    public ScrollViewExt(Context context) { super(context); }

    public ScrollViewExt(Context context, AttributeSet attrs) { super(context, attrs); }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    private DownImageListener downImageListener;
    /**
     * Time of the last top or bottom callback, shared by both edges, so together they fire at most
     * once per 100 ms.
     */
    private long curTime;
    private IScrollChangedListener mScrollChangedListener;
    private View back_ground_view;

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        View view = this.getChildAt(0);
        if (view == null) return;
        // fade the background view in once scrolled past baseHeight
        if (null != back_ground_view) {
            if (y >= baseHeight) {
                back_ground_view.setVisibility(View.VISIBLE);
                // Alpha grows linearly past baseHeight: with maxHeight 200, extHeight is 120, so y
                // 260 gives (260-200)/120 = 0.5 and y 320 gives 1.
                back_ground_view.setAlpha((float) (y - baseHeight) / extHeight);
            } else {
                back_ground_view.setVisibility(View.GONE);
            }
        }
        // Gap between the child's bottom edge and the viewport's bottom edge; for example, child
        // bottom 2000, height 800 and scrollY 1200 give 0, which means the end is reached.
        int bottomMargin = view.getBottom()-(this.getHeight()+this.getScrollY());
        // Both flags are cleared on every event, so only the edge reached by this scroll stays
        // true.
        isScrolledToTop = isScrolledToBottom = false;
        if (mScrollChangedListener != null) {
            mScrollChangedListener.onScrolled();
        }
        // Bottom is tested before top, so when the content exactly fits the view both conditions
        // hold but only the bottom branch runs.
        if(bottomMargin == 0) {
            if (downImageListener != null) {
                downImageListener.imageIsVisible(false);
            }
            isScrolledToBottom = true;
            if (mScrollChangedListener != null) {
                long l = System.currentTimeMillis();
                // Edge callbacks arriving within 100 ms of the previous one are dropped.
                if (l - curTime > 100) {
                    curTime = l;
                    mScrollChangedListener.onScrolledToBottom();
                }
            }
            return;
        }
        if (this.getScrollY() == 0) {
            isScrolledToTop = true;
            if (downImageListener != null) {
                downImageListener.imageIsVisible(true);
            }
            if (mScrollChangedListener != null) {
                long l = System.currentTimeMillis();
                if (l - curTime > 100) {
                    curTime = l;
                    mScrollChangedListener.onScrolledToTop();
                }
            }
            return;
        }
        // Between the edges the down image is hidden, as at the bottom; only the top shows it.
        if (downImageListener != null) {
            downImageListener.imageIsVisible(false);
        }
    }

    public void setDownImageListener (DownImageListener downImageListener){
        this.downImageListener = downImageListener;
    }

    public void setScrollViewListener(IScrollChangedListener scrollViewListener) {
        mScrollChangedListener = scrollViewListener;
    }

    /**
     * extHeight is three fifths of maxHeight in integer arithmetic, for example 200 gives 120.
     */
    public void setTool_bar_rl(View view,int maxHeight) {
        baseHeight = maxHeight;
        this.back_ground_view = view;
        extHeight = maxHeight*3/5;
    }
}
