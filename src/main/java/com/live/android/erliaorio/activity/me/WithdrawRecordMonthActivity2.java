/*
 * Lists one month's bill records of one bill type with pull-to-refresh and paging on scroll.
 * onCreate reads billInfoTotal and billType from the intent, builds the list, then calls
 * loadData(1). The reply arrives in onHandleMessage, which replaces billList for mode 1 and
 * appends otherwise. hasMore and loadMode keep paging state for the refresh and scroll listeners.
 */
package com.live.android.erliaorio.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.adapter.BillMonthAdapter;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.BillInfo;
import com.live.android.erliaorio.bean.BillInfoTotal;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.widget.EmptyView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 月收入明细记录
 */
public class WithdrawRecordMonthActivity2 extends ScreenShotBaseActivity {

    TextView titleTv;
    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;

    private BillMonthAdapter adapter;
    /**
     * hasMore is true when the last reply held at least AppConstants.PAGE_SIZE records. loadMode
     * is the mode of the last reply, where 1 means the list was replaced.
     */
    boolean hasMore;
    int loadMode;

    /**
     * Replaced by a first load and grown by later ones. Its last entry supplies lastId for the
     * next page.
     */
    List<BillInfo> billList = new ArrayList<>();
    private BillInfoTotal billInfoTotal;
    private int billType;
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_fresh_rv);
        ButterKnife.bind(this);
        // Without extras, billInfoTotal would stay null and onBaseReady would fail on getMonthStr,
        // so the screen closes before that point.
        if(getIntent().getExtras() == null){
            showMessage("数据异常，请重新进入");
            finish();
            return;
        }
        billInfoTotal = (BillInfoTotal) getIntent().getExtras().get("billInfoTotal");
        billType = getIntent().getIntExtra("billType",0);
        adjustStatusBar(true);
        onBaseReady();
        initHandler();
        loadData(1);
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        emptyView = new EmptyView(this);
        emptyView.setContent("空空如也",R.drawable.ic_home_empty_4, Color.WHITE);
        titleTv.setText(billInfoTotal.getMonthStr());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        // billType 0, 2 or 4 gives 2; 1 or 3 gives 3; any other value gives 4. The count goes to
        // BillMonthAdapter, while the RecyclerView itself uses a linear layout.
        int spanCount;
        switch (billType){
            case 0:
            case 2:
            case 4:
                spanCount = 2;
                break;
            case 1:
            case 3:
                spanCount = 3;
                break;
            default:
                spanCount = 4;
                break;
        }
        adapter = new BillMonthAdapter(billList, this,spanCount,emptyView);

        rv.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new MonthBillRefreshListener(this));
        rv.addOnScrollListener(new MonthBillScrollListener(this));
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * 加载数据
     *
     * @param loadMode 1：首次加载或刷新，其它：加载更多
     */
    final void loadData(int loadMode) {
        loadingVisible = true;
        showDefaultLoading();
        BaseRequest request = new ResponseDispatcher(this,
                ApiUrls.monthlyBillsUrl, 1135);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("billType", billType);
        // 加载更多时带上最后一条记录的 id
        if (loadMode > 1 && billList.size() > 0) {
            // Example: with 20 records loaded, loadData(2) sends the id of billList.get(19). An
            // empty list sends no lastId.
            params.put("lastId", billList.get(billList.size() - 1).getId());
        }
        params.put("monthInt", billInfoTotal.getMonthInt());
        // onHandleMessage reads msg.arg1 as this mode when choosing between replace and append.
        request.send(params, loadMode, null);
    }

    /**
     * Returns true when offset plus visible extent reaches the total range, and false for a null
     * view. Example: range 2000, extent 800 and offset 1200 give 2000 ≥ 2000, so true.
     */
    final boolean isScrolledToBottom(RecyclerView mRecyclerView) {
        if (mRecyclerView == null)
            return false;
        int verticalOffset = mRecyclerView.computeVerticalScrollOffset();
        int verticalRange = mRecyclerView.computeVerticalScrollRange();
        int verticalExtent = mRecyclerView.computeVerticalScrollExtent();
        return verticalOffset + verticalExtent >= verticalRange;
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies arriving after finish() are dropped, so a closing screen's views are not
        // touched.
        if (isFinishing()) {
            return;
        }
        resetLoadingState();
        swipeRefreshLayout.setRefreshing(false);
        switch (msg.what) {
            case 1135:
                List<BillInfo> billList = new ArrayList<>();
                if (msg.obj != null) {
                    // A null obj counts as an empty page: hasMore becomes false, and in mode 1 the
                    // list is emptied.
                    billList = (List<BillInfo>) msg.obj;
                }
                // A full page means more may follow, and a shorter page ends paging.
                hasMore = billList.size() >= AppConstants.PAGE_SIZE;
                loadMode = msg.arg1;
                if (loadMode == 1) {
                    this.billList = billList;
                } else {
                    this.billList.addAll(billList);
                }
                adapter.setBills(this.billList);
                break;
            case 100000:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;
            default:
                break;
        }
    }
}
