/*
 * Shows a paged, pull-to-refresh list of monthly bill records for one bill type inside
 * WithdrawRecordActivity, and reports a total back to that activity. The bill type chooses the
 * empty-view text, the mode passed to BillMonthAdapter and which activity setter gets the total.
 * getData(int) requests one page; handleResult puts the total in the Message Bundle and posts it
 * to MyHandler, which calls handleMessage. There, the result case replaces or extends billInfoList
 * and hands it to the adapter.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.graphics.Color;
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

public class WithdrawRecordTotalView extends LinearLayout implements ResultListener {

    /**
     * Set in handleResult when object1 casts to double and left unchanged otherwise; reported for
     * bill types outside 0 to 4.
     */
    private double totalRedpacketAmt;
    private WithdrawRecordActivity context;


    private MySwipeRefreshLayout swipeRefreshLayout;

    RecyclerView rv;
    boolean loading;
    /**
     * True when the last page held at least AppConstants.constCode records.
     */
    boolean hasMore;
    /**
     * Page number of the last result, read from msg.arg1.
     */
    int pageIndex;
    List<BillInfo> billInfoList = new ArrayList<>();
    private BillMonthAdapter billMonthAdapter;
    private MyHandler handler;
    private int billType;
    private EmptyView emptyView;

    public WithdrawRecordTotalView(WithdrawRecordActivity context, int type) {
        super(context);
        this.context = context;
        this.billType = type;
        handler = new MyHandler(this);
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.home_fresh_view, this);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.addOnScrollListener(new WithdrawRecordScrollListener(this));
        emptyView = new EmptyView(context);
        // Types 0, 2 and 4 share the withdrawal text, 1 is earnings, 3 is gifts, and any other
        // type is red packets.
        switch (type) {
            case 0:
            case 2:
            case 4:
                emptyView.setContent("您还没有提过现", R.drawable.ic_home_empty_4, Color.WHITE);
                break;
            case 1:
                emptyView.setContent("您还没有获得收益", R.drawable.ic_home_empty_4, Color.WHITE);
                break;
            case 3: {
                emptyView.setContent("还没有人送礼物给您", R.drawable.ic_home_empty_4, Color.WHITE);
                break;
            }
            default: {
                emptyView.setContent("您还没有获得过红包", R.drawable.ic_home_empty_4, Color.WHITE);
            }
            break;
        }
        initWidget();
        getData(1);
    }

    /**
     * Requests the totals endpoint with result code 1134, passing billType as send's second
     * argument.
     */
    private void getData() {
        BaseRequest response = new ResponseDispatcher(this, ApiUrls.totalBillsUrl,
                1134);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("billType", billType);
        params.put("loginKey", context.getLoginKey());
        params.put("uid", context.getUserId2());
        response.send(params, billType, null);
    }

    private void initWidget() {
        swipeRefreshLayout.setOnRefreshListener(new WithdrawRecordRefreshListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        int type;
        // Maps bill type to the adapter mode: 0, 2 and 4 give 2, 1 and 3 give 3, any other type
        // gives 4. This is the same grouping handleMessage uses to pick the activity setter.
        switch (billType) {
            case 0:
            case 2:
            case 4:
                type = 2;
                break;
            case 1:
            case 3:
                type = 3;
                break;
            default:
                type = 4;
                break;
        }
        // Since a page-1 result swaps in a new list, handleMessage passes the current list through
        // setBills every time.
        billMonthAdapter = new BillMonthAdapter(billInfoList, context, type, emptyView);
        rv.setAdapter(billMonthAdapter);
    }

    /**
     * True once offset plus visible extent reaches the scroll range; a null view gives false.
     */
    final boolean isBottom(RecyclerView listView) {
        if (listView == null) {
            return false;
        }

        int i1 = listView.computeVerticalScrollOffset();
        int i2 = listView.computeVerticalScrollExtent();
        int i3 = listView.computeVerticalScrollRange();
        if ((i2 + i1) >= i3) {
            return true;
        }


        return false;
    }

    /**
     * Wraps the error text in a 100000 message; arg1 gets what and arg2 gets index.
     */
    @Override
    public void handleErrorInfo(String info, Object obj, int index, int what, int arg2, int
            errorCode) {
        Message msg = new Message();
        msg.what = 100000;
        msg.obj = info;
        msg.arg1 = what;
        msg.arg2 = index;
        handler.sendMessage(msg);
    }

    public void handleMessage(Message msg) {
        // Ignores messages once the activity is gone or finishing; otherwise it stops the refresh
        // spinner for both outcomes.
        if (null == context || context.isFinishing()) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        switch (msg.what) {
            case 1135:
                double amt;
                // Reads the total from the Bundle key set in handleResult; a total of zero or less
                // leaves the activity's values unchanged.
                amt = msg.getData().getDouble("totalValue");
                if (amt > 0) {
                    switch (billType) {
                        case 0:
                        case 2:
                        case 4: {
                            context.setWithdrawMoney(amt);
                            break;
                        }

                        case 1:
                        case 3: {
                            context.setCharmValue(amt);
                            break;
                        }

                        default: {
                            // Other types report the object1 amount saved in handleResult instead
                            // of amt.
                            context.setIncomeMoney(totalRedpacketAmt);
                            break;
                        }
                    }
                }
                loading = false;
                // Defaults to an empty list, so a null result still counts as an empty page.
                List  billInfoTempList = new ArrayList<BillInfo>();
                if (null != msg.obj) {
                    billInfoTempList = (List)msg.obj;
                }
                // A page with fewer records than AppConstants.constCode means there are no more
                // pages.
                hasMore = billInfoTempList.size() >= AppConstants.constCode;
                pageIndex = msg.arg1;

                // Page 1 replaces the list; later pages append to it.
                if ( pageIndex == 1 ) {
                    //第一次数据加载
                    billInfoList = billInfoTempList;
                } else{
                    billInfoList.addAll(billInfoTempList);
                }
                billMonthAdapter.setBills(billInfoList);
                break;
            case 100000:
                loading = false;
                String errMsg = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(errMsg);
                break;
        }
    }

    public void logOutError(Object obj, Object object, Object object1) {

    }

    /**
     * object2 is unboxed to double unconditionally, so a null or non-Double value throws here.
     * object1 becomes totalRedpacketAmt only when its cast succeeds.
     */
    @Override
    public void handleResult(Object obj, Object object1, Object object2, Object object3, int type, int index, int what, int items) {
        if (null != object1) {
            try {
                totalRedpacketAmt = (double)object1;
            } catch (Exception e) {

            }
        }
        Message message = new Message();
        message.what = type;
        message.obj = obj;
        message.arg1 = index;
        message.arg2 = what;
        Bundle bundle = message.getData();
        bundle.putDouble("totalValue", (double)object2);
        handler.sendMessage(message);
    }

    /**
     * Marks loading and requests one page of monthly bills with result code 1135. For pages after
     * 1, it also sends the id of the last loaded record as lastId, alongside the page number.
     */
    final void getData(int pageIndex) {
        loading = true;
        BaseRequest response = new ResponseDispatcher(this, ApiUrls.monthlyBillsUrl,
                1135);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", UserInfoSharedPreference.getUserInfoLong(context,
                "uid", 0));
        params.put("loginKey", UserInfoSharedPreference.getUserInfoString(context,
                "loginKey", ""));
        params.put("billType", billType);
        if ( pageIndex > 1 && billInfoList.size() > 0) {
            BillInfo billInfo = billInfoList.get(billInfoList.size() - 1);
            params.put("lastId", billInfo.getId());
        }

        response.send(params, pageIndex, null);
    }

    /**
     * Holds the view weakly, so messages that arrive after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<WithdrawRecordTotalView> userGiftRankViewWeakReference;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WithdrawRecordTotalView userGiftRankView = userGiftRankViewWeakReference.get();
            if (userGiftRankView != null) {
                userGiftRankView.handleMessage(msg);
            }
        }

        public MyHandler(WithdrawRecordTotalView userGiftRankView) {
            userGiftRankViewWeakReference = new WeakReference<WithdrawRecordTotalView>(userGiftRankView);
        }
    }

    /**
     * Constructor used for XML inflation; it only calls super, so no layout, adapter or handler is
     * set up.
     */
    public WithdrawRecordTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
