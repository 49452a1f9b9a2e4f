/*
 * Wraps any adapter so the list shows header views, then the caller's rows, then footer views, and
 * last one load-more row. It calls OnLoadMoreListener when that row is laid out after a forward
 * scroll or when scrolling stops. The loading and noMore flags gate each load: loadMore sets
 * loading, and loadMoreComplete, setNoMore or any insert, remove or full change from the wrapped
 * adapter clears it. A single LoadMoreView instance serves as the row for the life of the list.
 * Positions from the wrapped adapter are shifted by the header count.
 */
package com.ab.lib.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 底部加载更多的{@link RecyclerView}
 * 设置底部加载可以调用{@link #setOnLoadListener(OnLoadMoreListener)}，
 * 滑到底部、加载更多项出现时触发加载；新数据到达或调用{@link #loadMoreComplete()}后可再次加载，
 * {@link #setNoMore(boolean)}后不再加载并显示没有更多的视图（可用{@link #setNoMoreView(View)}替换）
 * 还可以添加头部和尾部视图
 * </pre>
 */
public class LoadMoreRecyclerView extends RecyclerView {
    /**
     * 加载更多项的viewType；头部和尾部视图各取从 100000 起的一个 viewType
     */
    private static final int TYPE_LOAD_MORE = 300000;

    /**
     * Parallel lists: the view at index i is created under the type at the same index, so each
     * pair of lists must be changed together.
     */
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    private final List<Integer> footerTypes = new ArrayList<>();
    /**
     * Each added header or footer takes the next number, and numbers are never reused, even after
     * removeFooterView. A wrapped adapter type equal to one of them would be created as that
     * header or footer view instead of its own row.
     */
    private int nextViewType = 100000;
    private final LoadMoreView loadMoreView;
    private LoadMoreAdapter loadMoreAdapter;
    private OnLoadMoreListener loadListener;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private boolean noMore;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each list builds its own set of state views from the default factory, because a View can
        // have only one parent.
        loadMoreView = new LoadMoreView(context, DEFAULT_VIEW_FACTORY.create(context));
        loadMoreView.setOnLoadMoreListener(new LoadMoreCallback(this));
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The row exists only while a listener is set, so setting or clearing one adds or removes the
     * row and the whole list is refreshed.
     */
    public void setOnLoadListener(OnLoadMoreListener listener) {
        this.loadListener = listener;
        notifyRowsChanged();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        notifyRowsChanged();
    }

    /**
     * Marks the end of the data: no further loads, and the row shows the end view. Passing false
     * allows loading again.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        this.loading = false;
        loadMoreView.setState(noMore ? LoadMoreView.STATE_END : LoadMoreView.STATE_LOADING);
    }

    public void setNoMoreView(View view) {
        loadMoreView.setEndView(view);
    }

    /**
     * Ends the current load, so reaching the end of the list loads the next page.
     */
    public void loadMoreComplete() {
        this.loading = false;
    }

    public void addHeaderView(View view) {
        // The header goes into the last header slot, which is the index notified below. With no
        // adapter set yet, the header simply appears once one is set.
        headerViews.add(view);
        headerTypes.add(nextViewType++);
        if (loadMoreAdapter != null) {
            loadMoreAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        footerTypes.add(nextViewType++);
        if (loadMoreAdapter != null) {
            // This is the position of the new footer: after all headers, the wrapped rows and
            // earlier footers, and before the load-more row. With 2 headers, 10 rows and this as
            // the first footer, it is 2 + 10 + 1 - 1 = 12.
            loadMoreAdapter.notifyItemInserted(headerViews.size() + loadMoreAdapter.getWrappedItemCount() + footerViews.size() - 1);
        }
    }

    public void removeFooterView(View view) {
        // A view that was never added is ignored. The type list shrinks at the same index, so the
        // pair stays aligned.
        int index = footerViews.indexOf(view);
        if (index < 0) {
            return;
        }
        footerViews.remove(index);
        footerTypes.remove(index);
        if (loadMoreAdapter != null) {
            loadMoreAdapter.notifyItemRemoved(headerViews.size() + loadMoreAdapter.getWrappedItemCount() + index);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches from the previous wrapped adapter, so its changes stop reaching a wrapper that
        // is no longer shown.
        if (loadMoreAdapter != null) {
            loadMoreAdapter.wrappedAdapter.unregisterAdapterDataObserver(loadMoreAdapter.dataObserver);
        }
        loadMoreAdapter = adapter == null ? null : new LoadMoreAdapter(adapter);
        // super.setAdapter calls the wrapper's onAttachedToRecyclerView. That installs the grid
        // span lookup only if a GridLayoutManager is already set at that moment.
        super.setAdapter(loadMoreAdapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a real scroll towards the end loads; the zero scroll reported after a layout does not.
        if ((dx > 0 || dy > 0) && isLoadMoreRowShown()) {
            loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks again when scrolling comes to rest, so the row can still trigger a load when the
        // last scroll step reported no forward delta.
        if (state == SCROLL_STATE_IDLE && isLoadMoreRowShown()) {
            loadMore();
        }
    }

    /**
     * Starts one load unless a load is running, the data has ended or loading is off.
     */
    void loadMore() {
        if (loading || noMore || !hasLoadMoreRow()) {
            return;
        }
        // loading is set before the listener runs, so repeated scroll callbacks during the load
        // return early. hasLoadMoreRow has already made sure loadListener is not null.
        loading = true;
        loadMoreView.setState(LoadMoreView.STATE_LOADING);
        loadListener.onLoadMore();
    }

    /**
     * position counts in the wrapper's numbering, headers included, and only the last position can
     * be the load-more row.
     */
    public boolean isLoadingPosition(int position) {
        return isLoadMorePosition(position) && loadMoreView.getState() == LoadMoreView.STATE_LOADING;
    }

    public boolean isFailedPosition(int position) {
        return isLoadMorePosition(position) && loadMoreView.getState() == LoadMoreView.STATE_FAILED;
    }

    public boolean isEndPosition(int position) {
        return isLoadMorePosition(position) && loadMoreView.getState() == LoadMoreView.STATE_END;
    }

    private boolean isLoadMorePosition(int position) {
        return hasLoadMoreRow() && loadMoreAdapter != null && position == loadMoreAdapter.getItemCount() - 1;
    }

    /**
     * The row is there while loading is on, a listener is set and the list holds data.
     */
    private boolean hasLoadMoreRow() {
        return loadMoreEnabled && loadListener != null
                && loadMoreAdapter != null && loadMoreAdapter.getWrappedItemCount() > 0;
    }

    /**
     * The row is laid out only while it is within the visible part of the list.
     */
    private boolean isLoadMoreRowShown() {
        // A RecyclerView keeps only laid-out item views as children, so this parent check tells
        // whether the row is currently placed in the list.
        return hasLoadMoreRow() && loadMoreView.getParent() == this;
    }

    private void notifyRowsChanged() {
        if (loadMoreAdapter != null) {
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps the caller's adapter: header views, the caller's rows, footer views, then the
     * load-more row.
     */
    class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final LoadMoreRecyclerView recyclerView = LoadMoreRecyclerView.this;
        final Adapter wrappedAdapter;

        /**
         * Passes the caller's notifications on with the header offset. New or removed data also
         * ends a running load.
         */
        final AdapterDataObserver dataObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change counts as the end of a load, so the next arrival at the row can
                // load again.
                loading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Range changes leave loading set, since they bring no new rows.
                notifyItemRangeChanged(headerViews.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(headerViews.size() + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                loading = false;
                // The load-more row appears with the first rows, so the whole list is refreshed.
                if (getWrappedItemCount() == itemCount) {
                    notifyDataSetChanged();
                } else {
                    // Example: with 3 headers, 5 rows appended at wrapped position 20 become
                    // inserts at positions 23 to 27.
                    notifyItemRangeInserted(headerViews.size() + positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                loading = false;
                // Removing the last rows also removes the load-more row, so the list is refreshed
                // as a whole instead of notifying a range.
                if (getWrappedItemCount() == 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeRemoved(headerViews.size() + positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Both positions are shifted by the header count.
                notifyItemMoved(headerViews.size() + fromPosition, headerViews.size() + toPosition);
            }
        };

        LoadMoreAdapter(Adapter adapter) {
            wrappedAdapter = adapter;
            // The observer stays registered until setAdapter replaces this wrapper.
            adapter.registerAdapterDataObserver(dataObserver);
        }

        int getWrappedItemCount() {
            return wrappedAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            // Example: 1 header, 10 rows, 2 footers and the load-more row give 1 + 10 + 2 + 1 =
            // 14.
            return headerViews.size() + getWrappedItemCount() + footerViews.size() + (hasLoadMoreRow() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // The position is reduced section by section. With 1 header, 3 rows and 1 footer,
            // position 0 gives the header's type, 1 to 3 go to the wrapped adapter as 0 to 2, 4
            // gives the footer's type, and 5 gives TYPE_LOAD_MORE.
            int headers = headerViews.size();
            if (position < headers) {
                return headerTypes.get(position);
            }
            position -= headers;
            if (position < getWrappedItemCount()) {
                return wrappedAdapter.getItemViewType(position);
            }
            position -= getWrappedItemCount();
            if (position < footerViews.size()) {
                return footerTypes.get(position);
            }
            return TYPE_LOAD_MORE;
        }

        private boolean isOwnType(int viewType) {
            // Holders of these types are kept away from the wrapped adapter's lifecycle callbacks
            // below.
            return viewType == TYPE_LOAD_MORE || headerTypes.contains(viewType) || footerTypes.contains(viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_LOAD_MORE) {
                view = loadMoreView;
            } else if (headerTypes.contains(viewType)) {
                view = headerViews.get(headerTypes.indexOf(viewType));
            } else if (footerTypes.contains(viewType)) {
                view = footerViews.get(footerTypes.indexOf(viewType));
            } else {
                // Wrapped types are created entirely by the caller's adapter, with its own layout
                // params.
                return wrappedAdapter.onCreateViewHolder(parent, viewType);
            }
            // Views added without params get full width and their own height; params that the
            // caller already set are kept.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // ViewHolder is abstract, so an empty anonymous subclass is enough for rows that bind
            // no fields.
            return new ViewHolder(view) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int wrappedPosition = position - headerViews.size();
            // Header and footer rows are not bound at all; their content is whatever the caller
            // put into the view.
            if (wrappedPosition >= 0 && wrappedPosition < getWrappedItemCount()) {
                wrappedAdapter.onBindViewHolder(holder, wrappedPosition);
            } else if (holder.itemView == loadMoreView) {
                // Each bind resets the row to end or loading from noMore, which replaces any other
                // state set earlier.
                loadMoreView.setState(noMore ? LoadMoreView.STATE_END : LoadMoreView.STATE_LOADING);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            int wrappedPosition = position - headerViews.size();
            if (wrappedPosition >= 0 && wrappedPosition < getWrappedItemCount()) {
                wrappedAdapter.onBindViewHolder(holder, wrappedPosition, payloads);
            } else {
                // Payloads are dropped for own rows, which fall back to the full bind above.
                onBindViewHolder(holder, position);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // A span lookup is installed only for GridLayoutManager; staggered grids are handled
            // per view in onViewAttachedToWindow.
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridManager = (GridLayoutManager) manager;
                gridManager.setSpanSizeLookup(new LoadMoreSpanSizeLookup(this, gridManager.getSpanCount()));
            }
            // The wrapped adapter gets the same lifecycle calls it would get if it were set
            // directly.
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (isOwnType(holder.getItemViewType())) {
                // Staggered grids have no span lookup, so the extra rows are made full-span here.
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
            } else {
                wrappedAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // Own rows were not created by the wrapped adapter, so they never reach it.
            if (!isOwnType(holder.getItemViewType())) {
                wrappedAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (!isOwnType(holder.getItemViewType())) {
                wrappedAdapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            if (!isOwnType(holder.getItemViewType())) {
                return wrappedAdapter.onFailedToRecycleView(holder);
            }
            return super.onFailedToRecycleView(holder);
        }
    }

    /**
     * 默认的加载中、加载失败、没有更多和空视图
     */
    static final LoadMoreViewFactory DEFAULT_VIEW_FACTORY = new LoadMoreViewFactory() {
        @Override
        public LoadMoreViews create(final Context context) {
            // Each call makes fresh views, so every list gets its own instances; the empty view is
            // a blank View.
            final View loadingView = createTextView(context, "正在加载...");
            final View failedView = createTextView(context, "加载失败，点击重试");
            final View endView = createTextView(context, "没有更多了");
            final View emptyView = new View(context);
            return new LoadMoreViews() {
                @Override
                public View getFailedView() {
                    return failedView;
                }

                @Override
                public View getEndView() {
                    return endView;
                }

                @Override
                public View getLoadingView() {
                    return loadingView;
                }

                @Override
                public View getEmptyView() {
                    return emptyView;
                }
            };
        }
    };

    private static TextView createTextView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // This is 12 dp in pixels, truncated by the cast: density 1.5 gives 18, and density 2.75
        // gives 33.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
