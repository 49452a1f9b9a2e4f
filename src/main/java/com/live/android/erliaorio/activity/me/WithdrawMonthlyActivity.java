/*
 * Parses the month from the intent, sends one request for that month's per-day totals from
 * onCreate, and lists the reply in a RecyclerView. The adapter keeps no data of its own and reads
 * the activity's dayBills on every call, so onHandleMessage only has to replace that list and
 * refresh. dayBills starts empty, so no rows show until the 1134 reply arrives.
 */
package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.erliaorio.bean.BillInfoTotal;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 月收益: one month of an income (billType 1 calls, 3 gifts) day by day, opened from a month of
 * the bill totals with that month as JSON under "record". A day opens its records in
 * WithdrawRecordMonthActivity.
 */
public class WithdrawMonthlyActivity extends ScreenShotBaseActivity {

    /**
     * The month's totals per day, as the server lists them.
     */
    List<BillInfoTotal> dayBills = new ArrayList<>();
    /**
     * Taken from the "billType" extra, 1 when absent, and sent unchanged as the request's
     * billType.
     */
    int billType;

    /**
     * The month opened: its monthStr titles the screen and its monthInt selects the days
     * requested.
     */
    private BillInfoTotal record;
    private MonthlyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_monthly);
        record = GsonTools.fromJson(getIntent().getStringExtra("record"), BillInfoTotal.class);
        // Without the month there is nothing to request, so the screen closes.
        if (record == null) {
            showMessage("数据异常，请重新进入");
            finish();
            return;
        }
        billType = getIntent().getIntExtra("billType", 1);
        adjustStatusBar(true);
        // The handler is set up before requestDayBills below, whose reply arrives through
        // onHandleMessage.
        initHandler();

        findViewById(R.id.left_img).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.title_tv)).setText(record.getMonthStr());
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Created before the request is sent, so it exists when the reply is handled.
        adapter = new MonthlyAdapter(this);
        rv.setAdapter(adapter);
        requestDayBills();
    }

    /**
     * The totals of the month given by monthInt, one per day; the reply comes back as 1134.
     */
    private void requestDayBills() {
        // 1134 is also the case onHandleMessage matches; change both together.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.totalBillsUrl, 1134);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("billType", billType);
        params.put("monthInt", record.getMonthInt());
        request.send(params, 0, null);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies that arrive after finish() are dropped.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1134:
                // A null reply becomes an empty list, so getItemCount and onBindViewHolder never
                // see null; the cast takes the items as BillInfoTotal without checking them.
                dayBills = msg.obj == null ? new ArrayList<BillInfoTotal>() : (List<BillInfoTotal>) msg.obj;
                adapter.notifyDataSetChanged();
                break;
            case 100000:
                showMessage((String) msg.obj);
                break;
        }
    }

    /**
     * Static, so it holds the activity only through the explicit field; rows show whatever list
     * dayBills points to at bind time.
     */
    static class MonthlyAdapter extends RecyclerView.Adapter<MonthlyAdapter.MonthLyViewHolder> {
        final WithdrawMonthlyActivity activity;
        private LayoutInflater inflater;

        MonthlyAdapter(WithdrawMonthlyActivity activity) {
            this.activity = activity;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public MonthLyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MonthLyViewHolder(inflater.inflate(R.layout.list_item_bill_total, parent, false));
        }

        @Override
        public void onBindViewHolder(MonthLyViewHolder holder, int position) {
            // position is below getItemCount, which is dayBills.size, so the lookup stays in range
            // as long as each list replacement is followed by a refresh.
            BillInfoTotal dayBill = activity.dayBills.get(position);
            holder.timeTv.setText(dayBill.getMonthStr());
            holder.valueTv.setText(dayBill.getTotalValue());
            // A new listener is set on every bind, replacing the one left from the row this holder
            // showed before.
            holder.contentLl.setOnClickListener(new MonthlyItemClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return activity.dayBills.size();
        }

        static class MonthLyViewHolder extends RecyclerView.ViewHolder {
            TextView timeTv;
            TextView valueTv;
            LinearLayout contentLl;

            /**
             * findViewById returns null for an id the row layout lacks, so list_item_bill_total
             * must contain time_tv, value_tv and content_ll.
             */
            MonthLyViewHolder(View view) {
                super(view);
                timeTv = (TextView) view.findViewById(R.id.time_tv);
                valueTv = (TextView) view.findViewById(R.id.value_tv);
                contentLl = (LinearLayout) view.findViewById(R.id.content_ll);
            }
        }
    }
}
