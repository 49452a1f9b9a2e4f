/*
 * Shows a paged list of bill records for one billType in a pull-to-refresh RecyclerView inside
 * WithdrawRecordActivity. The constructor inflates the layout and picks the empty-state text and
 * adapter type from billType, then loads page 1. Network callbacks arrive through handleResult or
 * handleErrorInfo. They are packed into a Message and posted to MyHandler, which forwards them to
 * handleMessage only while this view is still reachable. handleMessage pushes the period total to
 * the activity, replaces or extends billInfoList and refreshes the adapter, while loading, hasMore
 * and pageIndex keep the paging state between requests.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.live.android.erliaorio.activity.me.WithdrawRecordActivity;
import com.live.android.erliaorio.adapter.BillMonthAdapter;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.BillInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.yy.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeRecordTotalView extends LinearLayout implements ResultListener {
    private WithdrawRecordActivity context;
    List<BillInfo> billInfoList = new ArrayList<>();
    private int billType;
    private MyHandler handler;
    private BillMonthAdapter billMonthAdapter;
    RecyclerView rv;
    private MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set from resultCode in handleResult when it casts to a double; a failed cast is swallowed
     * and the previous value stays.
     */
    private double totalRedpacketAmt;

    public IncomeRecordTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private EmptyView emptyView;

    boolean loading;
    /**
     * Set when the last handled page held at least AppConstants.constCode items.
     */
    boolean hasMore;
    /**
     * Page number of the last handled bill list, taken from the message's arg1.
     */
    int pageIndex;

    public IncomeRecordTotalView(WithdrawRecordActivity cxt, int billType) {
        super(cxt);
        context = cxt;
        this.billType = billType;
        handler = new MyHandler(this);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_fresh_view, this);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.addOnScrollListener(new IncomeRecordScrollListener(this));
        emptyView = new EmptyView(cxt);
        String content;
        // billType 0, 2 and 4 share one empty text, 1 and 3 each have their own, and any other
        // value falls to the last text.
        if (billType == 0 || billType == 2 || billType == 4) {
            content = "您还没有提过现";
        } else if (billType == 1) {
            content = "还没有获得收益";
        } else if (billType == 3)
            content = "还没有人送礼物给您";
        else
            content = "您还没有获得过红包";
        emptyView.setContent(content, R.drawable.ic_home_empty_4, -1);
        initWidget();
        getData(1);
    }

    /**
     * Sends a totals request tagged 1134, using the activity's login key and user id rather than
     * the shared preferences used by getData(int); the 1134 branch of handleMessage does nothing
     * with the result.
     */
    private void getData() {
        BaseRequest baseRequest = new ResponseDispatcher(this,
                ApiUrls.totalBillsUrl,
                1134);
        Map<String, Object> params = new HashMap<>();
        params.put("billType", billType);
        params.put("loginKey", context.getLoginKey());
        params.put("uid", context.getUserId2());
        baseRequest.send(params, billType, null);
    }

    public void logOutError(Object result, Object messages, Object cookies) {

    }

    private void initWidget() {
        swipeRefreshLayout.setOnRefreshListener(new IncomeRecordRefreshListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(linearLayoutManager);
        int type;
        // The adapter type follows the same grouping as the empty text: 0, 2 and 4 give type 2, 1
        // and 3 give type 3, and all others give type 4.
        if (billType == 0 || billType == 2 || billType == 4)
            type = 2;
        else if (billType == 1 || billType == 3)
            type = 3;
        else
            type = 4;

        // The adapter starts with the current list object; because page 1 later swaps billInfoList
        // for a new list, handleMessage always hands the list over again through setBills.
        billMonthAdapter = new BillMonthAdapter(billInfoList, context, type, emptyView);
        rv.setAdapter(billMonthAdapter);
    }

    @Override
    public void handleResult(Object result, Object resultCode, Object messages, Object cookies, int type, int requestId, int network, int what) {
        if (resultCode != null) {
            try {
                totalRedpacketAmt = (double) resultCode;
            } catch (Exception ignored) {
            }
        }
        // handleMessage switches on what, so only type 1135 reaches the list branch, and it reads
        // arg1 back as the page index.
        Message msg = new Message();
        msg.what = type;
        msg.obj = result;
        msg.arg1 = requestId;
        msg.arg2 = network;
        msg.getData().putDouble("totalValue", (Double) messages);
        handler.sendMessage(msg);
    }

    final boolean isBottom(RecyclerView v) {
        if (v == null) {
            return false;
        }
        // At the bottom when the visible extent plus the scroll offset reaches the full range; for
        // example, extent 400 plus offset 600 is at least range 1000, which gives true.
        if (v.computeVerticalScrollExtent() + v.computeVerticalScrollOffset() >= v.computeVerticalScrollRange())
            return true;
        return false;
    }

    final void getData(int pageIndex) {
        // The 1135 and 100000 branches of handleMessage clear this.
        this.loading = true;
        String apiUrl = ApiUrls.monthlyBillsUrl;
        BaseRequest baseRequest = new ResponseDispatcher(this,
                apiUrl,
                1135);
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid",
                0L));
        params.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));

        /*********************传入最后一个id的接口************/
        params.put("billType", billType);
        /**
         * @param pageIndex  分页参数
         */
        if (pageIndex > 1 && billInfoList.size() > 0) {
            params.put("lastId", billInfoList.get(billInfoList.size() - 1).getId());
        }
        baseRequest.send(params, pageIndex, null);
    }

    @Override
    public void handleErrorInfo(String result, Object messages, int requestId, int network, int code, int what) {
        Message msg = new Message();
        // 100000 routes to the error branch, which hands result to showToast as a String.
        msg.what = 100000;
        // arg1 and arg2 are swapped relative to handleResult, but the error branch reads neither.
        msg.obj = result;
        msg.arg1 = network;
        msg.arg2 = requestId;
        handler.sendMessage(msg);
    }


    public static class MyHandler extends Handler {
        /**
         * Held weakly so that queued messages do not keep the view alive; once it is collected,
         * its messages are dropped.
         */
        private WeakReference<IncomeRecordTotalView> userGiftRankViewWeakReference;

        public MyHandler(IncomeRecordTotalView userGiftRankView) {
            userGiftRankViewWeakReference = new WeakReference<>(userGiftRankView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IncomeRecordTotalView userGiftRankView = userGiftRankViewWeakReference.get();
            if (userGiftRankView != null)
                userGiftRankView.handleMessage(msg);
        }
    }

    public void handleMessage(Message msg) {
        // Results that arrive after the activity is finishing are ignored, which leaves the
        // spinner and the paging state untouched.
        if (context == null || context.isFinishing())
            return;
        // Every handled message, whether success or error, stops the refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
        switch (msg.what) {
            case 1135:
                Bundle bundle = msg.getData();
                double totalValue = bundle.getDouble("totalValue");
                // A zero or negative total is not pushed, so the activity keeps its last figure;
                // the billType groups match those in the constructor.
                if (totalValue > 0) {
                    if (billType == 0 || billType == 2 || billType == 4) {//提现记录
                        context.setWithdrawMoney(totalValue);
                    } else if (billType == 1 || billType == 3) {//收益流水
                        context.setCharmValue(totalValue);
                    } else {
                        context.setIncomeMoney(totalValue);
                    }
                }
                loading = false;
                List<BillInfo> billInfos = new ArrayList<>();

                if (msg.obj != null) {
                    billInfos = (List<BillInfo>) msg.obj;
                }
                // A null result is treated as an empty page before hasMore is computed.
                hasMore = billInfos.size() >= AppConstants.constCode;
                pageIndex = msg.arg1;
                // Page 1 replaces the list object, and later pages append to it in arrival order.
                if (pageIndex == 1) {
                    billInfoList = billInfos;
                } else {
                    billInfoList.addAll(billInfos);
                }
                billMonthAdapter.setBills(billInfoList);
                break;
            case 1134:

                break;

            case 100000:
                loading = false;
                // obj holds the error text that handleErrorInfo placed there.
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;
        }
    }
}
