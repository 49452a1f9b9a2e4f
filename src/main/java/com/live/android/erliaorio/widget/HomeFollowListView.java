/*
 * A custom LinearLayout shows a pull-to-refresh vertical list of followed users, and its last item
 * is a panel holding a three-column grid of recommended users. The constructor inflates the views,
 * wires adapters and listeners in initWidget, then calls freshData, which sends two network
 * requests tagged 1302 and 1303. Replies arrive through the ResultListener methods, which wrap
 * them in Messages for MyHandler. Its handleMessage swaps in the new list and notifies the
 * matching adapter. When there are no follows, the list shows emptyView at position 0 and the
 * recommendation panel after it.
 */
package com.live.android.erliaorio.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.HomeHotInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.HomeDataCallback;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFollowListView extends LinearLayout implements ResultListener {
    private LayoutInflater mInflater;

    private FollowAdapter homeFollowAdapter;
    /**
     * This list is replaced as a whole by handleMessage rather than edited in place, and
     * FollowAdapter reads its size on every count and type query.
     */
    private List<HomeHotInfo> followList = new ArrayList<>();//关注

    private RecommendAdapter homeFollowRecAdapter;
    List<HomeHotInfo> recommendList = new ArrayList<>();//推荐


    private MySwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView rv;
    private View recView;
    private EmptyView emptyView;
    private ImageView change_img;
    private LinearLayout rec_content_ll;
    private RecyclerView rec_rv;
    /**
     * The same activity is checked with isFinishing before any reply touches the views.
     */
    Activity context;
    private int screenWidth;

    /**
     * Order matters here: handler and every view must exist before initWidget wires them and
     * before freshData sends requests whose replies post to handler.
     */
    public HomeFollowListView(Activity context, int screenWidth) {
        super(context);
        this.context = context;
        this.screenWidth = screenWidth;
        mInflater = LayoutInflater.from(context);
        // The handler is created without a Looper argument, so it delivers on the looper of the
        // thread that builds this view, and that is where the adapters get notified.
        handler = new MyHandler(HomeFollowListView.this);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_fresh_view, this);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rv = (RecyclerView) findViewById(R.id.rv);
        emptyView = new EmptyView(context);
        emptyView.setContent("还没有关注任何人", R.drawable.ic_home_empty_1, DisplayUtils.dip2px(context, 16));
        // This view is inflated once, without a parent, and handed to FollowAdapter as the fixed
        // content of its trailing item.
        recView = LayoutInflater.from(context).inflate(R.layout.home_follow_recommend,null);
        change_img = (ImageView)recView.findViewById(R.id.change_img);
        rec_content_ll = (LinearLayout)recView.findViewById(R.id.rec_content_ll);
        rec_rv = (RecyclerView)recView.findViewById(R.id.rec_rv);


        initWidget();
        freshData();
    }

    public HomeFollowListView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Both requests go out at once, so their replies may come back in either order; each reply
     * updates only its own list.
     */
    final void freshData() {
        getFollow();
        getRecFollow();
    }

    private void getFollow() {
        BaseRequest apiRequest = new HomeDataCallback
                (HomeFollowListView.this, ApiUrls.followListUrl, 1302);
        HashMap<String, Object> map = new HashMap<>();
        // Credentials come from stored preferences, and the stored defaults are sent unchanged
        // when nothing has been saved.
        map.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
        map.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        apiRequest.send(map, 0, null);
    }


    final void getRecFollow() {
        BaseRequest apiRequest = new HomeDataCallback
                (HomeFollowListView.this, ApiUrls.recFollowListUrl, 1303);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
        map.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        apiRequest.send(map, 0, null);
    }

    private void initWidget() {
        swipeRefreshLayout.setOnRefreshListener(new HomeFollowRefreshListener(HomeFollowListView.this));


        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);

        homeFollowAdapter = new FollowAdapter();
        rv.setAdapter(homeFollowAdapter);

        // The three columns here match the divide-by-three in RecommendAdapter.itemWidth.
        GridLayoutManager grm = new GridLayoutManager(context,3);
        rec_rv.setItemAnimator(new DefaultItemAnimator());
        // With a zero change duration, rebinding a cell, for example after a follow, swaps its
        // content without the default cross-fade.
        rec_rv.getItemAnimator().setChangeDuration(0);
        rec_rv.setLayoutManager(grm);
        homeFollowRecAdapter = new RecommendAdapter();
        rec_rv.setAdapter(homeFollowRecAdapter);

        rec_rv.setFocusableInTouchMode(false);
        change_img.setOnClickListener(new HomeFollowRecClickListener(HomeFollowListView.this));
    }

    /**
     * @param tid 关注的目标对象id
     */
    public void addFollow(long tid) {
        // The request sends flag 1 with the target id. The handler is not given this view as a
        // listener, so its reply is not routed through handleResult and neither list is reloaded
        // here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("flag", 1);
        map.put("tid", tid);
        map.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
        map.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        LogOnlyResponseHandler followRequest = new LogOnlyResponseHandler(
                ApiUrls.followUrl,0);
        followRequest.send(map, 0, null);
    }




    /**
     * Adapter for the followed-user list, which always ends with the recommendation panel; when
     * there are no follows it shows the empty view first.
     */
    class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing HomeFollowListView, which this package's listeners reach through the adapter. */
        final HomeFollowListView homeFollowListView = HomeFollowListView.this;
        @Override
        public int getItemViewType(int position) {
            if (followList.size() == 0) {
                if (position == 0) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                if (position == followList.size()) {
                    return 2;
                } else {
                    return 0;
                }
            }

        }

        @Override
        public int getItemCount() {
            if (followList.size() == 0) {
                return 2;
            } else {
                return followList.size() + 1;
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Only real rows are bound, because position is a valid index into followList only for
            // type 0. The empty view and the panel are fixed views that need no binding.
            if (holder instanceof FollowViewHolder) {
                FollowViewHolder followViewHolder = (FollowViewHolder) holder;
                HomeHotInfo homeHotInfo = followList.get(position);
                // A null about or name falls back to empty text, so a recycled row does not keep
                // the previous user's text.
                followViewHolder.aboutTv.setText(homeHotInfo.getAbout() == null ? "" : homeHotInfo.getAbout());
                CommTool.setStatusImgText(homeHotInfo.getStatus(),followViewHolder.statusImg,followViewHolder.status_tv);
                followViewHolder.nameTv.setText(homeHotInfo.getName() != null ? homeHotInfo.getName() : "");
                ImageUtil.setCircleImage(homeHotInfo.getHead(), followViewHolder.headImg, R.drawable.comm_head_round);
                // Each bind sets a new listener carrying this row's item, replacing the one left
                // from whatever item the holder showed before.
                followViewHolder.content_ll.setOnClickListener(new HomeFollowUserClickListener(FollowAdapter.this,homeHotInfo));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = mInflater.inflate(R.layout.list_item_home_follow, parent, false);
                return new FollowViewHolder(view);
            } else if (viewType == 1) {
                // Both SimpleViewHolder cases wrap the same shared view instances rather than
                // inflating new ones.
                return new SimpleViewHolder(emptyView);
            } else {
                return new SimpleViewHolder(recView);
            }
        }
    }

   /**
    * Adapter for the grid inside recView, where each cell is a square sized from the screen width.
    */
   class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
       /** The enclosing HomeFollowListView, which this package's listeners reach through the adapter. */
       final HomeFollowListView homeFollowListView = HomeFollowListView.this;
       /**
        * This is computed once, when initWidget builds the adapter after screenWidth has been set:
        * 48 dp is taken off the width and the rest is split in three. If dip2px returns 144 on a
        * 1080-pixel screen, each cell is (1080 - 144) / 3 = 312 pixels.
        */
       int itemWidth = (screenWidth - DisplayUtils.dip2px(context, 48)) / 3;

       private RecommendAdapter() {
       }

       @Override
       public int getItemCount() {
           return recommendList.size();
       }

       @Override
       public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
           RecViewHolder recViewHolder = (RecViewHolder) holder;
           HomeHotInfo homeHotInfo = recommendList.get(position);
           // The cast requires contentFl's parent in the cell layout to be a LinearLayout;
           // otherwise binding throws ClassCastException.
           LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) recViewHolder.contentFl.getLayoutParams();
           ll.width = ll.height = itemWidth;
           recViewHolder.contentFl.setLayoutParams(ll);
           recViewHolder.contentFl.setOnClickListener(new HomeHotUserClickListener(RecommendAdapter.this,homeHotInfo));
           recViewHolder.nameTv.setText(homeHotInfo.getName() == null ? "" : homeHotInfo.getName());
           ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(),homeHotInfo.getHead(),recViewHolder.headImg,7);
           // Both branches set the enabled state and the text, so a recycled cell never shows the
           // previous item's follow state. A followed cell keeps any old click listener, but a
           // disabled button does not deliver clicks.
           if(!homeHotInfo.isFollow()){
               recViewHolder.follow_btn.setEnabled(true);
               recViewHolder.follow_btn.setText("关注");
               recViewHolder.follow_btn.setOnClickListener(new HomeFollowAddFollowClickListener(RecommendAdapter.this,homeHotInfo,holder));
           }else{
               recViewHolder.follow_btn.setEnabled(false);
               recViewHolder.follow_btn.setText("已关注");
           }
       }



       @Override
       public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           View view = mInflater.inflate(R.layout.list_item_home_rec_follow,parent,false);
           return  new RecViewHolder(view);
       }
   }


    static class FollowViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView nameTv;
        TextView aboutTv;
        ImageView statusImg;
        TextView status_tv;
        LinearLayout content_ll;

        FollowViewHolder(View itemView) {
            super(itemView);
            // The generated FollowViewHolder binding assigns these fields directly, so they must
            // stay visible to this package.
            ButterKnife.bind(this, itemView);
        }

    }

    static class RecViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        ImageView statusImg;
        TextView nameTv;
        FrameLayout contentFl;
        Button follow_btn;

        RecViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a ready-made view with nothing to bind; it is used for the empty view and the
     * recommendation panel.
     */
    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void handleErrorInfo(String msg, Object errObject, int errCode, int errorType, int requestID, int keyType) {
        Message message = new Message();
        message.what = 100000;
        message.obj = msg;
        message.arg1 = errorType;
        message.arg2 = errCode;
        handler.sendMessage(message);
    }

    public void logOutError(Object errBundle, Object Tag, Object errObject) {

    }

    /**
     * The handler is static and holds only a weak reference, so queued messages do not keep the
     * view alive. Once the view is collected, its messages are dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<HomeFollowListView> homeHotListViewWeakReference;

        private MyHandler(HomeFollowListView homeHotListView) {
            homeHotListViewWeakReference = new WeakReference<>(homeHotListView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeFollowListView homeGuardListView = homeHotListViewWeakReference.get();
            if (homeGuardListView != null) {
                homeGuardListView.handleMessage(msg);
            }
        }
    }


    private MyHandler handler ;


    public void handleMessage(Message message) {
        // Replies that arrive after the activity starts finishing are dropped, so no view is
        // touched on a closing screen.
        if (HomeFollowListView.this.context == null || HomeFollowListView.this.context.isFinishing()) {
            return;
        }
        // This runs for every message, errors included, so the first reply of a refresh hides the
        // spinner even while the other request is still pending.
        swipeRefreshLayout.setRefreshing(false);
        switch (message.what) {
            case 1302:
                // The cast assumes the result object for codes 1302 and 1303 is a
                // List<HomeHotInfo>. The new list replaces the old one before the adapter is told
                // to reload.
                followList = (List<HomeHotInfo>) message.obj;
                homeFollowAdapter.notifyDataSetChanged();
                emptyView.setEmptyState(followList.size() > 0 ? View.GONE : View.VISIBLE);
                break;
            case 1303:
                recommendList = (List<HomeHotInfo>) message.obj;
                homeFollowRecAdapter.notifyDataSetChanged();
                break;
            case 100000:
                String msg = (String) message.obj;
                ErliaoApplication.getInstance().showToast(msg);
                break;
        }
    }

    @Override
    public void handleResult(Object errBundle, Object errObject, Object baseRequest, Object keyType, int what, int statusCode, int errcode, int seq) {
        Message message = new Message();
        message.what = what;
        message.obj = errBundle;
        message.arg1 = statusCode;
        message.arg2 = errcode;
        if (errObject != null) {
            message.getData().putSerializable("data1", (Serializable) errObject);
        }
        handler.sendMessage(message);
    }
}
