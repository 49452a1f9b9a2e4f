/*
 * A vertical RecyclerView that puts a load-more row at position 0 and asks for older data when the
 * user stops scrolling at the top. setAdapter wraps the given adapter in WrapperAdapter, which
 * reserves position 0 and shifts every wrapped position by one. dataObserver listens on the
 * wrapped adapter and passes its notifications on with the same shift. Once scrolling is idle and
 * the list cannot scroll up, onScrollStateChanged calls startLoading, which sets loading and calls
 * the listener. The flag is cleared only when the wrapped adapter reports inserted items or a full
 * change.
 */
package com.ab.lib.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * <pre>
 * 顶部加载更多的{@link RecyclerView}
 * 设置顶部加载可以调用{@link #setOnLoadListener(OnLoadListener)}，
 * 滑动停止且已滑到顶部时触发加载
 * </pre>
 */

public class ReverseLoadMoreRecyclerView extends RecyclerView {
    /**
     * Stays null when the protected no-argument constructor is used, which is why startLoading
     * checks it before calling setState.
     */
    private ReverseLoadMoreView loadMoreView;
    /**
     * Blocks repeat loads while one is pending; set by startLoading and cleared by insert or
     * full-change notifications from the wrapped adapter.
     */
    private boolean loading;
    private boolean loadDisabled;
    private OnLoadListener loadListener;
    private WrapperAdapter wrapperAdapter;

    /**
     * Re-notifies the wrapper whenever the wrapped adapter reports a data change, shifting
     * positions past the load-more row.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Wrapped position 2 is wrapper position 3, because row 0 is the load-more row.
            wrapperAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserted items count as the end of a load, so the next stop at the top can trigger
            // another one.
            loading = false;
            wrapperAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapperAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Both ends are shifted by one; only the single from/to pair is passed on.
            wrapperAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }

        @Override
        public void onChanged() {
            // Also called directly from setAdapter, so a new adapter starts with loading cleared
            // and the wrapper fully refreshed.
            loading = false;
            if (isLoadMorePosition(0)) {
                wrapperAdapter.notifyDataSetChanged();
            } else {
                wrapperAdapter.notifyItemInserted(0);
            }
        }
    };

    @Override
    public boolean canScrollVertically(int direction) {
        // Any direction below 1, meaning up or zero, goes through the stricter check.
        if (direction < 1) {
            // 向上时，只有首个子view顶部超出时才视为还能滚动
            boolean original = super.canScrollVertically(direction);
            View child = getChildAt(0);
            // The list counts as still scrollable upward only while the first attached child's top
            // is above 0. Once that child is fully in view, onScrollStateChanged treats the list
            // as being at the top. With no children, the result of super alone decides.
            return original && (child == null || child.getTop() < 0);
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public Adapter getAdapter() {
        // Callers get their own adapter back, not the wrapper, so positions they read through it
        // have no +1 shift.
        if (wrapperAdapter != null)
            return wrapperAdapter.getWrappedAdapter();
        else
            return super.getAdapter();
    }

    public boolean isLoadMorePosition(int position) {
        return position == 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A load fires only when the list is idle at the top and not already loading, so a fling
        // that ends at the top triggers one load.
        boolean toLoad = state == SCROLL_STATE_IDLE && !canScrollVertically(-1);
        if (toLoad && !loadDisabled && !loading) {
            this.startLoading();
        }
    }

    /**
     * Leaving out super means a child gaining focus does not start the RecyclerView's own handling
     * of child focus, such as scrolling toward that child.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        // 忽略子view的焦点请求
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapperAdapter != null) {
            try {
                // Detaches the observer from the previous wrapped adapter. Failures are ignored,
                // for example when it was never registered.
                wrapperAdapter.getWrappedAdapter().unregisterAdapterDataObserver(dataObserver);
            } catch (Exception ignore) {
            }
        }
        // The new wrapper must be in place before the observer fires, because every callback
        // writes to wrapperAdapter.
        wrapperAdapter = new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
        try {
            // Unregistering first avoids the exception that RecyclerView's observable throws when
            // the same observer is registered twice on one adapter. Both steps swallow any
            // exception.
            adapter.unregisterAdapterDataObserver(dataObserver);
        } catch (Exception ignore) {
        }
        try {
            adapter.registerAdapterDataObserver(dataObserver);
        } catch (Exception ignore) {
        }
        // Resets loading and refreshes the wrapper for the new data.
        dataObserver.onChanged();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    private void startLoading() {
        loading = true;
        // Starting a load also clears loadDisabled.
        loadDisabled = false;
        if (loadMoreView != null)
            loadMoreView.setState(0);
        if (loadListener != null)
            loadListener.onLoadMore();
    }

    protected ReverseLoadMoreRecyclerView() {
        super(null);
    }

    public ReverseLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public ReverseLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The load-more row view is built once per instance from the default factory's views and
        // reused by every LoadMoreViewHolder.
        loadMoreView = new ReverseLoadMoreView(context, LoadMoreRecyclerView.DEFAULT_VIEW_FACTORY.create(context));
    }

    public interface OnLoadListener {
        void onLoadMore();
    }

    /**
     * Owns position 0 itself and hands every other call to the wrapped adapter at position - 1.
     */
    class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ReverseLoadMoreRecyclerView recyclerView = ReverseLoadMoreRecyclerView.this;
        private Adapter wrappedAdapter;

        public WrapperAdapter(Adapter adapter) {
            wrappedAdapter = adapter;
        }

        public Adapter getWrappedAdapter() {
            return wrappedAdapter;
        }

        @Override
        public int getItemCount() {
            // With 5 wrapped items the count is 6: position 0 is the load-more row, and position 3
            // binds wrapped item 2.
            return getWrappedItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The wrapped adapter must not use view type 300000 itself, or its rows would be built
            // as load-more rows.
            return isLoadMorePosition(position)
                    ? 300000 // 加载更多项的viewType
                    : wrappedAdapter.getItemViewType(position - 1);
        }

        public int getWrappedItemCount() {
            return wrappedAdapter.getItemCount();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // The lookup is installed only if a GridLayoutManager is already set when the adapter
            // attaches, and it replaces any existing lookup.
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new ReverseSpanSizeLookup(this, gridManager));
            }
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The load-more row has no data to bind; its look is driven through
            // loadMoreView.setState.
            if (isLoadMorePosition(position)) {
                return;
            }
            wrappedAdapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        @SuppressWarnings("unchecked")
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 300000) {
                return new LoadMoreViewHolder(loadMoreView);
            }
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            return wrappedAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            int position = holder.getLayoutPosition();
            // In a staggered grid the load-more row is made to span all columns.
            if (params != null &&
                    params instanceof StaggeredGridLayoutManager.LayoutParams &&
                    isLoadMorePosition(position)) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
                lp.setFullSpan(true);
            }
            // The wrapped adapter never created load-more holders, so their lifecycle calls are
            // not passed to it.
            if (!(holder instanceof LoadMoreViewHolder))
                wrappedAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof LoadMoreViewHolder))
                wrappedAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof LoadMoreViewHolder))
                wrappedAdapter.onViewRecycled(holder);
        }

        /**
         * Observers are attached to this wrapper; wrapped changes arrive through dataObserver.
         */
        @Override
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
        }

        private class LoadMoreViewHolder extends RecyclerView.ViewHolder {

            public LoadMoreViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
