/*
 * LoadMoreRecyclerView keeps one instance of this view as its load-more row and drives it through
 * setState; getState returns the last value set. Four children are stacked in the frame and their
 * visibility follows the state. All four are fixed at construction except the end view, which
 * setEndView can swap.
 */
package com.ab.lib.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The load-more row: shows exactly one of the views of a {@link LoadMoreViews} set, chosen by
 * {@link #setState(int)}. A click on the failed view asks the listener to load again.
 */
public class LoadMoreView extends FrameLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_FAILED = 1;
    public static final int STATE_END = 2;
    public static final int STATE_EMPTY = 3;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final View loadingView;
    private final View failedView;
    private final View emptyView;
    private View endView;
    private OnLoadMoreListener loadMoreListener;
    private int state;

    public LoadMoreView(Context context, LoadMoreViews views) {
        super(context);
        // Because RecyclerView params are set here, the adapter keeps them and does not add its
        // own.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        loadingView = views.getLoadingView();
        failedView = views.getFailedView();
        endView = views.getEndView();
        emptyView = views.getEmptyView();
        addView(loadingView);
        addView(failedView);
        addView(endView);
        addView(emptyView);
        // With no listener set, the click does nothing.
        failedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
        // Starts with only the loading view visible.
        setState(STATE_LOADING);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Replaces the view shown once there is nothing more to load.
     */
    public void setEndView(View view) {
        removeView(endView);
        // A View can have only one parent, so the new end view is detached from any former parent
        // before addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        endView = view;
        addView(view);
        // Reapplies the current state so the new end view gets the right visibility.
        setState(state);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // A state outside 0 to 3 leaves all four views hidden.
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        failedView.setVisibility(state == STATE_FAILED ? VISIBLE : GONE);
        endView.setVisibility(state == STATE_END ? VISIBLE : GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
    }
}
