/*
 * Shows one user's fans or followed users as a paged, pull-to-refresh list, with a single
 * placeholder row when nothing is loaded. getData sends a request whose URL and id depend on type.
 * Replies arrive through handleResult or handleErrorInfo, which wrap them in Messages and post
 * them to MyHandler. MyHandler forwards each one to handleMessage on the handler's thread.
 * handleMessage replaces or extends userInfoList, updates page and hasMore, clears loading and
 * redraws FollowAdapter.
 */
package com.live.android.erliaorio.widget;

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

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.FanFollowInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FansFollowListView extends LinearLayout implements ResultListener {

    private LayoutInflater mInflater;
    /**
     * Supplies the logged-in user id and login key for requests, and once it is finishing,
     * handleMessage drops all replies.
     */
    BaseActivity context;
    private int type;//1是粉丝 0是关注
    /**
     * The user whose list is shown; getData sends it as tid.
     */
    private long uid;
    private FansFollowListView.MyHandler handler;
    private EmptyView emptyView;
    RecyclerView rv;
    private MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * FollowAdapter reads this field on every call, so replacing the reference in handleMessage is
     * enough to switch data.
     */
    List<FanFollowInfo> userInfoList = new ArrayList<>();
    int page;
    /**
     * Set true by getData and cleared by handleMessage for any message, success or error.
     */
    boolean loading;
    boolean hasMore;
    private FollowAdapter followFansAdapter;

    public FansFollowListView(BaseActivity context, int type, long uid) {
        super(context);
        this.context = context;
        this.type = type;
        this.uid = uid;
        mInflater = LayoutInflater.from(context);
        // The no-argument Handler constructor binds to the Looper of the thread running this
        // constructor, so replies are handled on that thread.
        handler = new FansFollowListView.MyHandler(this);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_fresh_view, this);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rv = (RecyclerView) findViewById(R.id.rv);
        emptyView = new EmptyView(context);
        // Type 0 gets one empty message and any other type gets the other.
        emptyView.setContent(type==0?"还没有关注任何人":"还没有人关注你,找个人聊一下", R.drawable.ic_home_empty_3, -1);
        // Must run after swipeRefreshLayout and rv have been found above, since initWidget uses
        // both.
        initWidget();
    }

    public FansFollowListView(Context context, AttributeSet set) {
        super(context, set);
    }

    private void initWidget() {
        swipeRefreshLayout.setOnRefreshListener(new FansFollowRefreshListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        followFansAdapter = new FollowAdapter();
        rv.setAdapter(followFansAdapter);
        rv.addOnScrollListener(new FansFollowScrollListener(this));
    }

    /**
     * True once the visible height plus the scroll offset reaches the content height; e.g. range
     * 1000, extent 400, offset 600 gives 1000 >= 1000. It is also true when the content fits
     * without scrolling (offset 0, extent >= range).
     */
    final boolean isBottom(RecyclerView rv) {
        if (rv == null) {
            return false;
        }
        return rv.computeVerticalScrollExtent() +
                rv.computeVerticalScrollOffset() >=
                rv.computeVerticalScrollRange();
    }


    public void getData(int tmpPage) {
        loading = true;
        // Type 1 uses the fans URL and id 1013, any other type uses the follow URL and id 1014;
        // handleResult turns that id into msg.what.
        BaseRequest baseRequest = new ResponseDispatcher(FansFollowListView.this,
                type==1?ApiUrls.fansListUrl:ApiUrls.relationFollowListUrl, type==1?1013:1014);
        HashMap<String, Object> datass = new HashMap<>();
        datass.put("uid", context.getUserId2());
        datass.put("loginKey", context.getLoginKey());
        datass.put("tid", uid);
        datass.put("page", tmpPage);
        // tmpPage also goes to send as its second argument. handleMessage takes page from arg1,
        // which handleResult fills from its position argument.
        baseRequest.send(datass, tmpPage, null);
    }

    public void logOutError(Object resultObject, Object resultCode, Object what) {

    }

    @Override
    public void handleErrorInfo(String errorMessage, Object errorData, int secondArg, int firstArg, int errorCode, int extraCode) {
        // what 100000 is matched by handleMessage, which shows obj as a toast.
        Message msg = new Message();
        msg.what = 100000;
        msg.obj = errorMessage;
        msg.arg1 = firstArg;
        msg.arg2 = secondArg;
        handler.sendMessage(msg);
    }

    static class FollowViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView nameTv;
        TextView aboutTv;
        ImageView statusImg;
        TextView status_tv;
        LinearLayout content_ll;
        View red_point_view;

        FollowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing FansFollowListView, which this package's listeners reach through the adapter. */
        final FansFollowListView listView = FansFollowListView.this;
        @Override
        public int getItemCount() {
            // An empty list still yields one row, the placeholder; e.g. 0 items gives count 1 with
            // view type 1, while 3 items gives 3 rows of type 0.
            return userInfoList.size() == 0 ? 1 : userInfoList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (userInfoList.size() == 0) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The placeholder holder has nothing to bind, so only real rows are filled.
            if (holder instanceof FollowViewHolder) {
                FollowViewHolder fansViewHolder = (FollowViewHolder) holder;
                FanFollowInfo userInfo = userInfoList.get(position);
                // A null about or name is shown as an empty string, so text left over from a
                // recycled row is cleared.
                fansViewHolder.aboutTv.setText(userInfo.getAbout() == null ? "" : userInfo.getAbout());
                CommTool.setStatusImg(userInfo.getStatus(), fansViewHolder.statusImg);
                fansViewHolder.nameTv.setText(userInfo.getName() != null ? userInfo.getName() : "");
                ImageUtil.setCircleImage(userInfo.getHead(), fansViewHolder.headImg, R.drawable.comm_head_round);
                // The red dot can only appear in the fans list (type 1), and only for entries
                // whose point is 1.
                fansViewHolder.red_point_view.setVisibility(type == 1 && userInfo.getPoint() == 1 ? VISIBLE : GONE);
                fansViewHolder.content_ll.setOnClickListener(new FanFollowItemClickListener(this, userInfo,position));
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                // Inflated without attaching to parent, since RecyclerView attaches the row
                // itself.
                View inflate = mInflater.inflate(R.layout.list_item_home_follow, parent, false);
                return new FollowViewHolder(inflate);
            } else {
                // Every placeholder holder wraps the same emptyView instance built in the
                // constructor.
                return new FansFollowListView.EmptyViewHolder(emptyView);
            }
        }
    }

    @Override
    public void handleResult(Object resultObject, Object resultCode, Object message, Object responseCode, int id, int position, int requestTag, int technologyId) {
        Message msg = new Message();
        msg.what = id;
        msg.obj = resultObject;
        msg.arg1 = position;
        msg.arg2 = requestTag;
        // resultCode must be Serializable here, or the cast throws; handleMessage does not read
        // this extra.
        if (resultCode != null) {
            msg.getData().putSerializable("data1", (Serializable) resultCode);
        }
        handler.sendMessage(msg);
    }


    public static class MyHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the view reachable; once it is
         * collected, messages are dropped.
         */
        private WeakReference<FansFollowListView> fansFollowListViewWeakReference;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FansFollowListView fansFollowListView = fansFollowListViewWeakReference.get();
            if (fansFollowListView != null) {
                fansFollowListView.handleMessage(msg);
            }
        }

        private MyHandler(FansFollowListView fansFollowListView) {
            fansFollowListViewWeakReference = new WeakReference<>(fansFollowListView);
        }
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // Returning here also leaves loading set and the refresh spinner running.
        if (context == null || context.isFinishing()) {
            return;
        }
        // Runs for every message, so an error also ends loading and stops the spinner.
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        switch (msg.what) {
            case 1013:
            case 1014:
                page = msg.arg1;
                List<FanFollowInfo> list = (List<FanFollowInfo>) msg.obj;
                // A reply holding at least AppConstants.constCode entries is taken as a full page,
                // meaning more may follow; a shorter one ends paging.
                hasMore = list.size() >= AppConstants.constCode;
                // Page 1 replaces the whole list with the reply's list object; later pages are
                // appended to that object.
                if (page == 1) {
                    userInfoList = list;
                    followFansAdapter.notifyDataSetChanged();
                } else {
                    userInfoList.addAll(list);
                    followFansAdapter.notifyDataSetChanged();
                }
                break;
            case 100000:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;
        }
    }


}
