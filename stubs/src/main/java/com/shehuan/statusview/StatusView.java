package com.shehuan.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for StatusView (com.shehuan.statusview): a frame around the page's content that shows
 * either that content or an empty-state view inflated from the layout given to
 * {@link #setEmptyView(int)}.
 */
public class StatusView extends FrameLayout {
    private int emptyLayoutId;
    private View emptyView;

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout shown by {@link #showEmptyView()}; inflated when first shown.
     */
    public void setEmptyView(int layoutId) {
        if (layoutId != emptyLayoutId && emptyView != null) {
            removeView(emptyView);
            emptyView = null;
        }
        emptyLayoutId = layoutId;
    }

    public void showContentView() {
        showOnly(null);
    }

    public void showEmptyView() {
        if (emptyView == null && emptyLayoutId != 0) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
            addView(emptyView);
        }
        showOnly(emptyView);
    }

    /**
     * Shows the given status view alone, or every content child when it is null.
     */
    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == emptyView;
            boolean visible = statusView == null ? !isStatus : child == statusView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
