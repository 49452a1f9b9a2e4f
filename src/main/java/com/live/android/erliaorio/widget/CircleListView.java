/*
 * Shows a pull-to-refresh, load-more feed of Circle posts, fetching one of three lists chosen by
 * type, and sends like and delete requests. Each request is sent with this view as its
 * ResultListener. Results and errors are wrapped in Messages and posted to a MyHandler, so
 * handleMessage applies them on the thread that built the view. mDatas is the one list the
 * CircleAdapter reads. page counts the pages requested: each list request pre-increments it, a
 * failed list request steps it back, and a page-1 reply replaces the list while later pages
 * append.
 */
package com.live.android.erliaorio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.Circle;
import com.live.android.erliaorio.bean.CircleImage;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.GeneralResponse;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.widget.dialog.CommLoadingDialog;
import com.live.android.yy.R;
import com.shehuan.statusview.StatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CircleListView extends LinearLayout implements ResultListener {

    private MySwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreRecyclerView rv;
    private StatusView statusView;
    private LayoutInflater mInflater;
    private Handler handler;
    private View noMoreView;
    Context context;
    Activity activity;
    /**
     * Sent as uid in the like request and in every list request; the user list also sends it as
     * tid, and only the recommended list adds gender.
     */
    private long uid;
    private int gender;

    /**
     * Builds the feed for a fragment host. type 1 loads the recommended list, 2 the followed list
     * and any other value the user's own list, each starting at page 1 because page starts at 0
     * and is pre-incremented.
     */
    public CircleListView(Context context, Fragment fragment, int noUsed, int type, long uid, int gender) {
        super(context);
        this.uid = uid;
        this.gender = gender;
        this.fragment = fragment;
        this.context = context;
        this.type =type;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.view_recycler, this);
        handler = new MyHandler(this);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rv = (LoadMoreRecyclerView) findViewById(R.id.rv);


        rv.getItemAnimator().setChangeDuration(0);
        statusView = (StatusView) findViewById(R.id.status_view);
        statusView.setEmptyView(R.layout.status_empty_view_2);
        statusView.showContentView();
        loadingDialog = new CommLoadingDialog(getContext());
        // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
        noMoreView = LayoutInflater.from(context).inflate(R.layout.include_home_bottom, null);
        rv.setNoMoreView(noMoreView);
        // Attaches the layout manager, adapter and refresh and load-more listeners before the
        // first page is requested.
        initWidget();
        if (type == 1) {
            requestZoneList();
        } else if (type == 2) {
            requestFollowZoneList();
        } else {
            requestUserZoneList();
        }
    }

    /**
     * Same setup as the fragment constructor, but it stores the hosting activity instead; the
     * fragment field stays null.
     */
    public CircleListView(Context context, Activity activity, int noUsed, int type, long uid, int gender) {
        super(context);
        this.uid = uid;
        this.gender = gender;
        this.activity = activity;
        this.context = context;
        this.type =type;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.view_recycler, this);
        handler = new MyHandler(this);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        rv = (LoadMoreRecyclerView) findViewById(R.id.rv);


        rv.getItemAnimator().setChangeDuration(0);
        statusView = (StatusView) findViewById(R.id.status_view);
        statusView.setEmptyView(R.layout.status_empty_view_2);
        statusView.showContentView();
        loadingDialog = new CommLoadingDialog(getContext());
        noMoreView = LayoutInflater.from(context).inflate(R.layout.include_home_bottom, null);
        rv.setNoMoreView(noMoreView);
        initWidget();
        if (type == 1) {
            requestZoneList();
        } else if (type == 2) {
            requestFollowZoneList();
        } else {
            requestUserZoneList();
        }
    }

    /**
     * Created in both constructors; this class only dismisses it, and only if it is showing, on
     * like, delete and error replies.
     */
    CommLoadingDialog loadingDialog;
    /**
     * Picks the list request (1, 2 or anything else); 3 also enables refresh(), shows the delete
     * icon and hides the greet button.
     */
    int type;

    /**
     *     //更新点赞状态
     */
    private void changeLikeState(Circle data) {
        // Matches the reply's post by id and sets the row's isLike from the value sent with the
        // request, stopping at the first match.
        for (int i = 0; i < mDatas.size(); i++) {
            if (data.id == mDatas.get(i).id) {
                mDatas.get(i).isLike = data.isLike == 0 ? 1 : 0;
                mDatas.get(i).likeNum = data.isLike == 0 ? mDatas.get(i).likeNum - 1 : mDatas.get(i).likeNum + 1;
                break;
            }
        }
        // Runs even when no row matched, rebinding every row.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the handler's thread; what is the request code passed to handleResult, or 100000 for
     * any error.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case 2029:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // The like reply carries the Circle that was sent with the request; without it,
                // only the dialog is closed.
                if (msg.getData().get("data1") != null)
                {
                    changeLikeState((Circle) msg.getData().get("data1"));
                }
                break;

            case 2033:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ErliaoApplication.getInstance().showToast("删除成功");
                if (msg.getData().get("data1") != null) {
                    // Position stored under call_back_data_int by handleResult; deleteItem still
                    // finds the row by id.
                    int pos = (Integer) msg.getData().get("call_back_data_int");
                    Circle data = (Circle) msg.getData().get("data1");
                    mAdapter.deleteItem(data, pos);

                }
                break;

            // Followed and recommended list replies are handled alike. The refresh spinner and
            // load-more footer are stopped first, so they stop even when the reply holds no posts.
            case 2034:
            case 2030:
                swipeRefreshLayout.setRefreshing(false);
                rv.loadMoreComplete();
                String data = (String) msg.obj;
                if (!TextUtils.isEmpty(data)) {
                    List<Circle> response = GsonTools.toList(data, Circle.class);
                    // Example: an empty page 1 shows the empty view; an empty page 3 marks that no
                    // more pages exist and keeps the rows already shown.
                    if (response.isEmpty()) {
                        if (page == 1) {
                            statusView.showEmptyView();
                        } else {
                            rv.setNoMore(true);
                        }
                        return;
                    } else {
                        statusView.showContentView();
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        mDatas.clear();
                        mDatas.addAll(response);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDatas.addAll(response);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty or null body shows the empty view on any page, not only page 1.
                    statusView.showEmptyView();
                }

                break;

            // Same handling as above, for the reply to the user's own list.
            case 2031:
                swipeRefreshLayout.setRefreshing(false);
                rv.loadMoreComplete();
                String dataa = (String) msg.obj;
                if (!TextUtils.isEmpty(dataa)) {
                    List<Circle> response = GsonTools.toList(dataa, Circle.class);
                    if (response.isEmpty()) {
                        if (page == 1) {
                            statusView.showEmptyView();
                        } else {
                            rv.setNoMore(true);
                        }
                        return;
                    } else {
                        statusView.showContentView();
                    }
                    if (page == 1) {
                        mDatas.clear();
                        mDatas.addAll(response);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDatas.addAll(response);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    statusView.showEmptyView();
                }

                break;

            // Errors close the loading dialog; a failed page request also resets the list state.
            case 100000:
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // arg1 is the failed request's code.
                if (msg.arg1 == 2030 || msg.arg1 == 2031 || msg.arg1 == 2034) {
                    // Undoes the failed request's pre-increment, so the next attempt asks for the
                    // same page. Example: if page 3 fails, page goes back to 2 and the next load
                    // sends 3 again.
                    page--;
                    swipeRefreshLayout.setRefreshing(false);
                    rv.loadMoreComplete();
                }
                break;
            default:

                break;

        }
    }

    @Override
    public void handleErrorInfo(String error, Object extra, int arg2, int arg1, int callBackInt, int errorCode) {
        // Wraps the error as what 100000, with the failed request's code in arg1, so it is handled
        // on the handler's thread.
        Message msg = new Message();
        msg.what = 100000;
        msg.obj = error;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        handler.sendMessage(msg);
    }

    @Override
    public void handleResult(Object result, Object data1, Object data2, Object data3, int what, int arg1, int arg2,
            int callBackInt) {
        // Posts the reply instead of handling it here, so list and view changes run on the looper
        // of the thread that built this view.
        Message msg = new Message();
        msg.what = what;
        msg.obj = result;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        // call_back_data_int is always set. data1 is added only when given, and the cast throws
        // ClassCastException if it is not Serializable.
        msg.getData().putInt("call_back_data_int", callBackInt);
        if (data1 != null) {
            msg.getData().putSerializable("data1", (Serializable) data1);
        }
        handler.sendMessage(msg);
    }

    /**
     * 刷新用户自己的列表
     */
    public void refresh() {
        // Only the user's own list can be refreshed here. Page 0 makes the request ask for page 1,
        // whose reply replaces mDatas.
        if (type == 3) {
            page = 0;
            requestUserZoneList();
        }
    }

    /**
     * Holds the view weakly, so a queued message does not keep it alive; once the view is
     * collected, messages are dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<CircleListView> homeHotListViewWeakReference;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CircleListView hotView = homeHotListViewWeakReference.get();
            if (hotView != null) {
                hotView.handleMessage(msg);
            }
        }


        private MyHandler(CircleListView hotListView) {
            homeHotListViewWeakReference = new WeakReference<>(hotListView);
        }
    }

    /**
     * Field initializers run before the constructor body, so mAdapter and mDatas already exist
     * when initWidget attaches the adapter.
     */
    private final CircleAdapter mAdapter = new CircleAdapter();
    /**
     * Number of the last page requested; 0 before the first request.
     */
    int page = 0;
    List<Circle> mDatas = new ArrayList<>();

    private void initWidget() {
        swipeRefreshLayout.setOnRefreshListener(new CircleRefreshListener(this));
        manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        rv.setLoadMoreEnabled(true);
        rv.setOnLoadListener(new CircleListLoadMoreListener(this));

    }

    public void logOutError(Object data1, Object data2, Object data3) {
    }

    Fragment fragment;

    /**
     *     //朋友圈推荐列表
     */
    final void requestZoneList() {
        // handleMessage matches the code 2030 as the reply's what and, through arg1, on a failure.
        BaseRequest req = new GeneralResponse(this, ApiUrls.zoneListUrl, 2030);
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("uid", uid);
        params1.put("gender", gender);
        // Pre-increment: the first call sends page 1.
        params1.put("page", ++page);
        req.send(params1, 0, null);

    }

    /**
     * 删除
     *
     */
    final void requestDelete(Circle data, int pos) {
        BaseRequest req = new GeneralResponse(this, ApiUrls.delZoneUrl, 2033);
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("zoneId", data.id);
        // pos and data travel with the request, so the 2033 reply can remove the row.
        req.send(params1, pos, data);
    }

    /**
     * 点赞
     *
     */
    final void requestLikeOrNot(Circle data, int noUsed) {
        BaseRequest req = new GeneralResponse(this, ApiUrls.likeZoneUrl, 2029);
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("zoneId", data.id);
        params1.put("uid", uid);
        params1.put("tid", data.uid);
        // Sends the row's like state as it is before the change; the local state changes only when
        // the 2029 reply arrives.
        params1.put("type", data.isLike);
        req.send(params1, noUsed, data);
    }

    /**
     *     //关注的人的朋友圈
     */
    final void requestFollowZoneList() {
        BaseRequest req = new GeneralResponse(this, ApiUrls.followZoneListUrl, 2034);
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("uid", uid);
        params1.put("page", ++page);
        req.send(params1, 0, null);

    }

    /**
     *     //用户自己的朋友圈
     */
    final void requestUserZoneList() {
        BaseRequest req = new GeneralResponse(this, ApiUrls.userZoneListUrl, 2031);
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("uid", uid);
        // Sends this uid as both uid and tid, so the list holds this user's own posts.
        params1.put("tid", uid);
        params1.put("page", ++page);
        req.send(params1, 0, null);

    }

    public class CircleAdapter extends RecyclerView.Adapter<CircleViewHolder> {
        /**
         * The feed this adapter belongs to; the row listeners reach its requests and views here.
         */
        final CircleListView circleListView = CircleListView.this;

        @Override
        public CircleViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            CircleViewHolder holder = new CircleViewHolder(mInflater.inflate(R.layout.item_circle,
                    parent, false));

            return holder;
        }

        /**
         * Removes the row whose id matches data; pos is ignored. Nothing is removed if no row
         * matches.
         */
        public void deleteItem(Circle data, int pos) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (data.id == mDatas.get(i).id) {
                    mDatas.remove(i);
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public void onBindViewHolder(final CircleViewHolder holder, final int pos) {

            // Every bind sets visibility and listeners in both branches, because holders are
            // reused. Otherwise a recycled row would keep the previous post's tag, trash icon or
            // click targets.
            final Circle data = mDatas.get(pos);
            holder.mNglContent.setImagesData(data.getImgUrlList());
            holder.tvContent.setText(data.getContent());
            if (data.zoneTopic != null) {
                holder.tvTag.setVisibility(View.VISIBLE);
                // Example: a topic named Travel shows as #Travel#.
                holder.tvTag.setText(String.format("#%s#", data.zoneTopic.name));
                holder.tvTag.setOnClickListener(new CircleTopicClickListener(this, data));
            } else {
                holder.tvTag.setVisibility(View.GONE);
            }
            // The delete listener keeps data and the position at bind time.
            if (type == 3) {
                /**如果是自己,就显示删除功能*/
                holder.ivTrash.setVisibility(View.VISIBLE);
                holder.ivTrash.setOnClickListener(new CircleDeleteClickListener(this, data, pos));
            } else {
                holder.ivTrash.setVisibility(View.GONE);
            }

                if (data.isLike == 0) {
                    holder.ivLike.setImageResource(R.drawable.icon_dynamic_likes_normal_dark);
                } else {
                    /**高亮*/
                    holder.ivLike.setImageResource(R.drawable.icon_dynamic_likes_sele_red);
                }
            Glide.with(CircleListView.this.context).load(data.head).into(holder.civAvatar);
                // A count of 0 shows a fixed label instead of the number, and an empty name also
                // falls back to a fixed label.
                holder.tvLike.setText(data.likeNum == 0 ? "点赞" : String.valueOf(data.likeNum));
                holder.tvName.setText(TextUtils.isEmpty(data.name) ?"保密" : data.name);
                holder.tvTime.setText((data.createTime));
                holder.civAvatar.setOnClickListener(new CircleUserClickListener(this, data));
                // The like listener takes the holder rather than data.
                holder.llLike.setOnClickListener(new CircleLikeClickListener(this, holder));
            // The greet button is hidden on the user's own list and shown with a chat listener on
            // the others.
            if (type == 3) {
                holder.tvGreet.setVisibility(View.GONE);
            } else {
                holder.tvGreet.setVisibility(View.VISIBLE);
                holder.tvGreet.setOnClickListener(new CircleChatClickListener(this, data));
            }
            //图片点击事件回调
            holder.mNglContent.setItemImageClickListener(new CircleImagePreviewListener(this, holder, data));

        }

    }

    private LinearLayoutManager manager;

    public class CircleViewHolder extends RecyclerView.ViewHolder {
        CircleImageView civAvatar;
        ImageView ivLike;
        ImageView ivTrash;
        LinearLayout llLike;
        NineGridImageView<CircleImage> mNglContent;
        TextView tvTag;
        TextView tvContent;
        TextView tvLike;
        TextView tvName;
        TextView tvTime;
        TextView tvGreet;

        /**
         * Field initializers run before the constructor body, so this adapter exists when it is
         * set on the grid.
         */
        private NineGridImageViewAdapter<CircleImage> mAdapter = new CircleImageGridAdapter(this);

        public CircleViewHolder(View view) {
            super(view);
            // bind must come first: it fills mNglContent, which is null until then.
            ButterKnife.bind(this, view);
            mNglContent.setAdapter(mAdapter);
        }

        /**
         * Records each grid child's on-screen rectangle into the entry of thumbViewList with the
         * same index. The list needs at least as many entries as the grid has children, or get(i)
         * throws. A missing child leaves an empty Rect.
         */
        final void computeBoundsBackward(List<CircleImage> thumbViewList) {
            for (int i = 0; i < mNglContent.getChildCount(); i++) {
                View itemView = mNglContent.getChildAt(i);
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    // The rect is in screen coordinates and covers only the visible part, so a
                    // thumbnail partly off screen gets a clipped rect.
                    thumbView.getGlobalVisibleRect(bounds);
                }
                thumbViewList.get(i).setBounds(bounds);
                thumbViewList.get(i).setUrl(thumbViewList.get(i).getUrl());
            }
        }
    }

}
