/*
 * Shows one trade type's bill records as a paged, pull-to-refresh RecyclerView list inside an
 * activity. The constructor inflates the layout, wires the refresh and scroll listeners and
 * BillMonthAdapter, then requests page 1. Network replies arrive through the ResultListener
 * callbacks, which wrap them in Messages and post them to MyHandler. MyHandler passes them on to
 * handleMessage, which updates billInfoList and the adapter. Request code 1133 ties a getData call
 * to its reply branch, and 100000 marks errors.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.BillMonthAdapter;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.BillInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.yy.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillListView extends LinearLayout implements ResultListener {
    private EmptyView emptyView;
    List<BillInfo> billInfoList = new ArrayList<>();
    private BillMonthAdapter billAdapter;
    RecyclerView rv;
    /**
     * Set in handleMessage: true when the last page held at least AppConstants.constCode items, so
     * a shorter page marks the end.
     */
    boolean hasMore;
    int pageIndex;
    /**
     * True from getData until the next handled message, whether success or error.
     */
    boolean loading;
    private BaseActivity context;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private int tradeType;

    private MyHandler handler;

    public BillListView(BaseActivity context, int tradeType) {
        super(context);
        this.context = context;
        this.tradeType = tradeType;

        // Created before the first request is sent, since every reply is posted through it.
        handler = new MyHandler(this);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.home_fresh_view, this);

        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rv = (RecyclerView) findViewById(R.id.rv);

        emptyView = new EmptyView(context);
        emptyView.setContent("您的账单为空", R.drawable.ic_home_empty_4, -1);

        initWidget();
        getData(1, 0);
    }

    /**
     * Sets up only the superclass; context, handler and views stay null, and handleMessage returns
     * at once while context is null.
     */
    public BillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void logOutError(Object url, Object result, Object checkCode) {
    }

    /**
     * Request code 1133 comes back as msg.what and selects the list branch of handleMessage;
     * loginKey and uid come from the hosting activity.
     */
    final void getData(int page, long lastId) {
        loading = true;
        BaseRequest request = new ResponseDispatcher(this,
                ApiUrls.tradeRecordsUrl,
                1133);

        HashMap<String, Object> params = new HashMap<>();
        params.put("lastId", lastId);
        params.put("tradeType", tradeType);
        params.put("loginKey", context.getLoginKey());
        params.put("uid", context.getUserId2());
        request.send(params, page, null);
    }

    private void initWidget() {
        swipeRefreshLayout.setOnRefreshListener(new BillListRefreshListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);

        rv.addOnScrollListener(new BillListScrollListener(this));

        billAdapter = new BillMonthAdapter(billInfoList, context, tradeType, emptyView);
        rv.setAdapter(billAdapter);
    }

    /**
     * The bottom is reached when the visible extent plus the scroll offset covers the whole range:
     * offset 900 plus extent 600 against range 1500 gives true, and against 1600 gives false.
     */
    final boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        int offset = recyclerView.computeVerticalScrollOffset();
        int extent = recyclerView.computeVerticalScrollExtent();
        int range = recyclerView.computeVerticalScrollRange();
        return (extent + offset) >= range;
    }

    @Override
    public void handleErrorInfo(String error, Object url, int param1, int param2, int totalPage, int page) {
        // Only obj is read in the 100000 branch; param1 and param2 travel swapped into arg2 and
        // arg1.
        Message message = new Message();
        message.what = 100000;
        message.obj = error;
        message.arg1 = param2;
        message.arg2 = param1;
        handler.sendMessage(message);
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {

        // Replies for a finishing or absent activity are dropped before any view is touched.
        if (context == null || context.isFinishing()) return;

        swipeRefreshLayout.setRefreshing(false);
        loading = false;

        switch (msg.what) {
            case 100000:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;

            case 1133:
                List<BillInfo> list = new ArrayList<>();
                if (msg.obj != null) list = (List<BillInfo>) msg.obj;
                // A page of exactly constCode items sets hasMore, and one item fewer clears it; a
                // null obj counts as an empty page.
                hasMore = list.size() >= AppConstants.constCode;
                pageIndex = msg.arg1;
                // Page 1 replaces the field with the reply's own list object, and later pages
                // append to it; setBills then hands the current list to the adapter, because the
                // field may now point to a different list.
                if (pageIndex == 1) {
                    billInfoList = list;
                } else {
                    billInfoList.addAll(list);
                }
                billAdapter.setBills(billInfoList);
                billAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    @Override
    public void handleResult(Object param1, Object param2, Object param3,
                             Object param4, int what, int arg1, int arg2,
                             int notSecessLogOut) {
        Message message = new Message();
        message.what = what;
        message.obj = param1;
        message.arg1 = arg1;
        message.arg2 = arg2;
        // Posting through the handler runs handleMessage on the looper of the thread that built
        // the view, before any view is changed.
        handler.sendMessage(message);
    }

    public static class MyHandler extends
            Handler {
        /**
         * A weak reference lets the view be collected while messages are still queued; those
         * messages are then ignored.
         */
        private WeakReference<BillListView> userGiftRankViewWeakReference;

        public MyHandler(BillListView BillListView) {
            userGiftRankViewWeakReference = new WeakReference<>(
                    BillListView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BillListView BillListView = userGiftRankViewWeakReference
                    .get();
            if (BillListView != null) {
                BillListView.handleMessage(msg);
            }
        }
    }
}
