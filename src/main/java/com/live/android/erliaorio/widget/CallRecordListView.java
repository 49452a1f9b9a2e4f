/*
 * Lists the video-call records for one uid as a paged, pull-to-refresh RecyclerView, showing an
 * EmptyView row when there are none. The constructor inflates the layout, sets up
 * FollowRecordAdapter and the refresh and scroll listeners, then requests page 1. Replies reach
 * handleResult or handleErrorInfo, are wrapped as Messages and posted to MyHandler, which forwards
 * them to handleMessage to update callRecordInfoList and refresh the adapter. Later pages are
 * fetched by cursor: getData sends the callId of the last loaded record. The inner adapter reads
 * the outer list field directly, so replacing that field is enough for it to see new data.
 */
package com.live.android.erliaorio.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.CallRecordInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CallResponse;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.yy.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallRecordListView extends LinearLayout implements ResultListener {
    /**
     * Read directly by FollowRecordAdapter; handleMessage replaces it on page 1 and appends to it
     * on later pages.
     */
    List<CallRecordInfo> callRecordInfoList = new ArrayList<>();
    private FollowRecordAdapter followFansAdapter;
    RecyclerView rv;
    boolean hasMore;
    /**
     * The page number taken from the last reply's arg1.
     */
    int page;
    /**
     * True from getData until the next handled message.
     */
    boolean loading;
    Activity context;
    /**
     * Used by onCreateViewHolder to inflate rows; the constructor's local of the same name only
     * inflates the root layout.
     */
    private LayoutInflater mInflater;
    private MySwipeRefreshLayout swipeRefreshLayout;

    private MyHandler handler;
    /**
     * Sent as both uid and tid in every request.
     */
    private long uid;
    private EmptyView emptyView;

    public CallRecordListView(Activity context,long uid) {
        super(context);
        this.context = context;
        this.uid=uid;
        mInflater = LayoutInflater.from(context);
        handler = new MyHandler(this);
        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.home_fresh_view, this);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rv = (RecyclerView) findViewById(R.id.rv);
        emptyView = new EmptyView(context);
        emptyView.setContent("你还没有跟别人视频过", R.drawable.ic_home_empty_5, -1);
        initWidget();
        getData(1);
    }

    public static class MyHandler extends Handler {
        private WeakReference<CallRecordListView> fansFollowListViewWeakReference;

        /**
         * Forwards only while the view is still reachable; messages for a collected view are
         * dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CallRecordListView fansFollowListView = (CallRecordListView) fansFollowListViewWeakReference.get();
            if (fansFollowListView != null) {
                fansFollowListView.handleMessage(msg);
            }
        }

        private MyHandler(CallRecordListView userGiftRankView) {
            this.fansFollowListViewWeakReference = new WeakReference<>(userGiftRankView);
        }
    }

    /**
     * Sets up only the superclass; context, handler, adapter and views stay null, and
     * handleMessage skips all work while context is null.
     */
    public CallRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void logOutError(Object url, Object result, Object checkCode) {
    }

    /**
     * Request code 1906 returns as msg.what and selects the list branch of handleMessage; the
     * login key comes from shared preferences, or an empty string when none is stored.
     */
    final void getData(int pageIndex) {
        loading = true;
        BaseRequest request = new CallResponse(this,
                ApiUrls.callHistoryUrl,
                1906);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        params.put("tid", uid);
        // Page 1 starts from lastCallId 0. Later pages send the callId of the last loaded record,
        // so records ending at callId 7781 send lastCallId 7781; with an empty list no lastCallId
        // is sent at all.
        if (pageIndex == 1) {
            params.put("lastCallId", 0);
        } else {
            if (callRecordInfoList.size() > 0) {
                params.put("lastCallId", callRecordInfoList.get(callRecordInfoList.size() - 1).getCallId());
            }
        }
        request.send(params, pageIndex, null);
    }

    private void initWidget() {

        swipeRefreshLayout.setOnRefreshListener(new CallRecordRefreshListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        followFansAdapter = new FollowRecordAdapter();
        rv.setAdapter(followFansAdapter);
        rv.addOnScrollListener(new CallRecordScrollListener(this));
    }

    final boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        int offset = recyclerView.computeVerticalScrollOffset();
        int extent = recyclerView.computeVerticalScrollExtent();
        int range = recyclerView.computeVerticalScrollRange();
        return (extent + offset) >= range;
    }

    @Override
    public void handleErrorInfo(String error, Object url, int param1, int param2, int totalPage, int page) {
        Message message = new Message();
        message.what = 100000;
        message.obj = error;
        message.arg1 = param2;
        message.arg2 = param1;
        // Only obj is read for code 100000; param1 and param2 go swapped into arg2 and arg1.
        this.handler.sendMessage(message);
    }

    public void handleMessage(Message msg) {
        // Replies that arrive after the activity finishes are ignored; any other reply first ends
        // the loading state and the spinner.
        if (context != null && !context.isFinishing()) {
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                case 1906:
                    page = msg.arg1;
                    List<CallRecordInfo> list = (List) msg.obj;
                    // hasMore is true for a page of at least AppConstants.constCode records and
                    // false for a shorter one.
                    hasMore = list.size() >= AppConstants.constCode;
                    // Page 1 swaps in the reply's list object; the adapter sees it because it
                    // reads the field rather than a copy.
                    if (page == 1) {
                        callRecordInfoList = list;
                        followFansAdapter.notifyDataSetChanged();
                    } else {
                        callRecordInfoList.addAll(list);
                        followFansAdapter.notifyDataSetChanged();
                    }
                    break;
                case 100000:
                    ErliaoApplication.getInstance().showToast((String) msg.obj);
                    break;
            }
        }
    }

    @Override
    public void handleResult(Object param1, Object param2, Object param3, Object param4, int what, int arg1, int arg2, int notSecessLogOut) {
        Message message = new Message();
        message.what = what;
        message.obj = param1;
        message.arg1 = arg1;
        message.arg2 = arg2;
        // When param2 is present it rides in the message bundle under data1; it is cast to
        // Serializable, so a non-serializable value throws here.
        if (param2 != null) {
            message.getData().putSerializable("data1", (Serializable) param2);
        }
        handler.sendMessage(message);
    }

    /**
     * Wraps the shared emptyView; it has no fields to bind.
     */
    static class EmptyRecordViewHolder extends RecyclerView.ViewHolder {


        EmptyRecordViewHolder(View itemView) {
            super(itemView);
        }

    }

    class FollowRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing CallRecordListView, which this package's listeners reach through the adapter. */
        final CallRecordListView callRecordListView = CallRecordListView.this;
        FollowRecordAdapter() {
        }

        // a single empty-view item is shown when there are no records
        @Override
        public int getItemViewType(int position) {
            if(callRecordInfoList.size()==0) return 1;
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only real rows are bound; the empty row keeps emptyView as the constructor
            // configured it.
            if (holder instanceof FollowViewHolder) {
                FollowViewHolder holder1 = (FollowViewHolder) holder;
                CallRecordInfo callRecordInfo = (CallRecordInfo) callRecordInfoList.get(position);
                // Null duration and name strings are shown as empty text.
                holder1.content_tv.setText(callRecordInfo.getCallDurationStr() == null ? "" : callRecordInfo.getCallDurationStr());
                holder1.nameTv.setText(callRecordInfo.getName() == null ? "" : callRecordInfo.getName());
                ImageUtil.setCircleImage(callRecordInfo.getHead(), holder1.headImg, R.drawable.comm_head_round);
                holder1.time_tv.setText(TimeUtils.getDaysBetweenMessage(callRecordInfo.getCallTime()));
                // A new listener is attached on each bind, carrying this adapter and the record at
                // this position.
                holder1.content_ll.setOnClickListener(new CallRecordUserClickListener(this, callRecordInfo));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType 0 inflates a call-record row, and any other type wraps emptyView: 0 records
            // give one type-1 position and one empty holder, while 3 records give three rows.
            if(viewType==0) {
                View view = mInflater.inflate(R.layout.list_item_call_record, parent, false);
                return new FollowViewHolder(view);
            }else {
                return new EmptyRecordViewHolder(emptyView);
            }
        }

        @Override
        public int getItemCount() {
            // Never returns 0: an empty list reports one item so that the empty row can appear.
            return callRecordInfoList.size() == 0 ? 1 : callRecordInfoList.size();
        }
    }

    static class FollowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        ImageView headImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.content_tv)
        TextView content_tv;
        @BindView(R.id.content_ll)
        LinearLayout content_ll;

        FollowViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which throws if
            // an id is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reloads from page 1, so the reply replaces the whole list.
     */
    public void refreshRecordList(){
        getData(1);
    }
}
