/*
 * Shows the user's call history as a paged list with pull-to-refresh and an empty-state row.
 * loadCallRecords sends requests whose replies reach handleResult or handleErrorInfo; these copy
 * their arguments into a Message and post it to MessageHandler, which forwards it to handleMessage
 * on its looper thread, where callRecords, the paging flags and the adapter change. Page 1
 * restarts and replaces the list; later pages continue after the last loaded call id and append.
 * The inner adapter reads callRecords from the fragment each time, so swapping the list reference
 * is enough for it to see new data.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.live.android.erliaorio.widget.EmptyView;
import com.live.android.erliaorio.widget.MySwipeRefreshLayout;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallFragment extends BaseFragment implements ResultListener {
    /**
     * Bound in onCreateView and set to null by unbind in onDestroyView; handleMessage treats null
     * as a torn-down view.
     */
    MySwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rv;
    int page = 0;
    boolean hasMore;
    boolean isLoading;
    private CallRecordAdapter adapter;
    List<CallRecordInfo> callRecords = new ArrayList<>();
    private EmptyView emptyView;
    Unbinder unbinder;
    /**
     * Position dropped from callRecords on a 2076 message; it must be a valid index then, or the
     * removal throws.
     */
    int removeIndex;
    private MessageHandler handler;

    /**
     * Needs swipeRefreshLayout and rv already bound; the refresh and scroll listeners each receive
     * this fragment.
     */
    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new CallRefreshListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        adapter = new CallRecordAdapter();
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new CallScrollListener(this));
    }

    @Override
    public void handleErrorInfo(String result, Object extraData, int requestId, int statusCode, int invokeType, int responseId) {
        // Errors use what 100000, apart from the ids 1906 and 2076, so handleMessage shows result
        // as a toast.
        Message message = new Message();
        message.what = 100000;
        message.obj = result;
        message.arg1 = statusCode;
        message.arg2 = requestId;
        handler.sendMessage(message);
    }

    /**
     * Dropped once the activity is gone or finishing, or the view is unbound, so views are not
     * touched after teardown. Every message clears the loading flag and the refresh spinner.
     */
    public void handleMessage(Message msg) {
        if (getActivity() == null || getActivity().isFinishing() || swipeRefreshLayout == null) {
            return;
        }
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        switch (msg.what) {
            case 100000:
                ErliaoApplication.getInstance().showToast(((String) msg.obj));
                break;
            case 1906:
                page = msg.arg1;
                // If obj is not a List this cast throws; element types go unchecked until rows are
                // bound.
                List<CallRecordInfo> list = (List<CallRecordInfo>) msg.obj;
                // A page holding at least AppConstants.constCode items means more may follow: if
                // constCode were 20, a page of 20 sets hasMore and a page of 7 clears it.
                hasMore = list.size() >= AppConstants.constCode;
                // Page 1 replaces the reference rather than clearing the list; other pages append
                // to the list already loaded.
                if (page == 1) {
                    callRecords = list;
                    adapter.notifyDataSetChanged();
                } else {
                    callRecords.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2076:
                // When the last record is removed, getItemCount switches to the single empty row.
                callRecords.remove(removeIndex);
                adapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void handleResult(Object result, Object extraData, Object convertedResult, Object parsedBean, int requestId, int statusCode, int invokeType, int responseId) {
        // requestId becomes what so handleMessage can switch on it; extraData, if present, must be
        // Serializable or the cast throws.
        Message message = new Message();
        message.what = requestId;
        message.obj = result;
        message.arg1 = statusCode;
        message.arg2 = invokeType;
        if (extraData != null) {
            message.getData().putSerializable("data1", (Serializable) extraData);
        }
        // sendMessage always enqueues, so list and view changes run later on the handler's looper
        // thread, not inside this callback.
        handler.sendMessage(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fresh_view;
    }

    /**
     * 装载需要显示的数据，几种View
     */
    class CallRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing CallFragment, which this package's listeners reach through the adapter. */
        final CallFragment fragment = CallFragment.this;

        @Override
        public int getItemCount() {
            // An empty list still reports one item so the empty row shows: 0 records give 1, 5
            // records give 5.
            return callRecords.size() == 0 ? 1 : callRecords.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is type 1 while the list is empty and 0 otherwise; onCreateViewHolder
            // maps 0 to a record row.
            return callRecords.size() == 0 ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof FollowViewHolder) {
                FollowViewHolder holder = (FollowViewHolder) viewHolder;
                CallRecordInfo userInfo = callRecords.get(i);
                holder.content_tv.setText(userInfo.getCallDurationStr() == null ? "" : userInfo.getCallDurationStr());
                holder.nameTv.setText(userInfo.getName() != null ? userInfo.getName() : "");
                ImageUtil.setCircleImage(userInfo.getHead(), holder.headImg, R.drawable.comm_head_round);
                holder.time_tv.setText(TimeUtils.getDaysBetweenMessage(userInfo.getCallTime()));
                holder.content_ll.setOnClickListener(new CallRecordClickListener(this, userInfo));
                holder.content_ll.setOnLongClickListener(new CallRecordLongClickListener(this, i, userInfo));
            }
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (i == 0) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_call_record, viewGroup, false);
                return new FollowViewHolder(view);
            } else {
                // The one emptyView instance is the item view, so it must exist when the list
                // first lays out empty.
                return new EmptyViewHolder(emptyView);
            }
        }
    }

    /**
     * 无数据显示
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FollowViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView nameTv;
        TextView time_tv;
        TextView content_tv;
        LinearLayout content_ll;

        FollowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected void initView() {
        // The handler comes first because the request sent next replies through it; the empty view
        // can follow since replies arrive only later through the queue.
        handler = new MessageHandler(this);
        initRecyclerView();
        loadCallRecords(1);
        emptyView = new EmptyView(getContext());
        emptyView.setContent("你还没有跟别人视频过", R.drawable.ic_home_empty_5, -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow inflation and precede initView, which uses swipeRefreshLayout and
        // rv.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    final void loadCallRecords(int i) {
        isLoading = true;
        BaseRequest request = new CallResponse(this, ApiUrls.callHistoryUrl, 1906);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("loginKey", UserInfoSharedPreference.getUserInfoString(getContext(), "loginKey", ""));
        params.put("tid", getUid());
        // Page 1 sends lastCallId 0; later pages send the last loaded record's call id, e.g.
        // records ending at call id 873 send 873, and none is sent if nothing is loaded.
        if (i == 1) {
            params.put("lastCallId", 0);
        } else if (callRecords.size() > 0) {
            params.put("lastCallId", callRecords.get(callRecords.size() - 1).getCallId());
        }
        request.send(params, i, null);
    }

    final boolean isScrolledToBottom(RecyclerView mRecyclerView) {

        if (mRecyclerView == null) {

            return false;

        }

        // At the bottom when extent plus offset reaches range: 800 + 1200 >= 2000 is true, 800 +
        // 1100 is false.
        return mRecyclerView.computeVerticalScrollExtent() + mRecyclerView.computeVerticalScrollOffset()

                >= mRecyclerView.computeVerticalScrollRange();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Afterwards rv and swipeRefreshLayout are null, so handleMessage drops late replies.
        unbinder.unbind();
    }

    /**
     * Static with a weak reference, so queued messages don't keep a destroyed fragment alive;
     * messages for a collected fragment are dropped.
     */
    public static class MessageHandler extends Handler {

        private WeakReference<CallFragment> fragmentRef;

        /**
         * The no-argument Handler constructor binds to the current thread's Looper, here the one
         * running initView.
         */
        private MessageHandler(CallFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CallFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleMessage(msg);
            }
        }

    }
}
