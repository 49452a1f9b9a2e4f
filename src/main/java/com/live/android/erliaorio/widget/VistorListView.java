/*
 * Shows a pull-to-refresh list of visitor records for one type, loaded 10 per page from the
 * visit-list endpoint. getData sends the request with this view as ResultListener. handleResult
 * and handleErrorInfo turn callbacks into Messages posted to MyHandler, which holds the view
 * weakly and calls handleMessage. In handleMessage, page 1 replaces the list and later pages
 * append to it. The refresh and scroll listeners are built with this view, and the loading flag is
 * set on send and cleared on result or error.
 */
package com.live.android.erliaorio.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.Vistor;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.UserDetailRequest;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VistorListView extends LinearLayout implements ResultListener {

    /**
     * MyHandler; every request callback is routed through it, so list and view updates happen in
     * handleMessage.
     */
    private Handler handler;

    private int screenWidth;
    Activity context;

    /**
     * 刷新内容
     **/
    private MySwipeRefreshLayout swipeRefreshLayout;
    /**
     * 整体内容
     **/
    RecyclerView rv;

    private LayoutInflater mInflater;

    private View noMoreView;
    private TextView not_more_tv;
    /**
     * 是否正在加载数据
     **/
    boolean loading;
    /**
     * Stays true until a page comes back empty; it is reset from each page result.
     */
    boolean hasMore = true;
    private int type;

    private int index;

    private LinearLayoutManager manager;
    private LinearLayout empty_ll;

    /**
     * Backing list for the adapter; a page-1 result replaces this reference with the response
     * list, while later pages add to it.
     */
    List<Vistor> vistors = new ArrayList<Vistor>();
    private VistorAdapter adapter;
    /**
     * Page number of the last result, read from msg.arg1.
     */
    int page;

    /**
     * Inflates vistor_list into this layout, wires the RecyclerView and immediately requests page
     * 1.
     */
    public VistorListView(Activity context, int screenWidth, int type) {
        super(context);
        this.context = context;
        this.screenWidth = screenWidth;
        this.type = type;
        this.mInflater = LayoutInflater.from(context);
        this.handler = new MyHandler(this);
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.vistor_list, this);
        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        empty_ll = (LinearLayout) findViewById(R.id.empty_ll);
        rv = (RecyclerView) findViewById(R.id.rv);
        // Footer view inflated without a parent; not_more_tv is set to the no-more text once a
        // page returns empty.
        noMoreView = LayoutInflater.from(context).inflate(R.layout
                .include_home_bottom, null);
        not_more_tv = (TextView) noMoreView.findViewById(R.id.not_more_tv);
        initWidget();
        getData(1);
    }

    /**
     * Marks loading, then sends page, pageSize 10, type and the stored uid and loginKey.
     * handleMessage reads the page back from msg.arg1, which handleResult fills from its index
     * argument.
     */
    final void getData(int page) {
        loading = true;
        // 2014 matches the result case handled in handleMessage.
        BaseRequest response = new UserDetailRequest(this, ApiUrls.visitListUrl, 2014);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("pageSize", 10);
        params.put("type", type);
        params.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0L));
        params.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        response.send(params, page, null);
    }

    private void initWidget() {
        swipeRefreshLayout.setOnRefreshListener(new VistorRefreshListener(this));

        manager = new LinearLayoutManager(context);
        adapter = new VistorAdapter();
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new VistorScrollListener(this));
    }


    /**
     * True once the scroll offset plus the visible extent reaches the total range; for example,
     * offset 900 plus extent 600 against range 1500 is at the bottom. A null view gives false.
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
     * @return false 女性视角 true 男性视角
     */
    private boolean isMale() {
        //男性
        int gender = UserInfoSharedPreference.getUserInfoInt(getContext(), "gender", 1);
        // A missing gender defaults to 1 and counts as male.
        return gender == 1;
    }

    /**
     * Each bind reads vistors at its position, so the list must be replaced or extended before
     * notifyDataSetChanged is called.
     */
    class VistorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing VistorListView, which this package's listeners reach through the adapter. */
        final VistorListView listView = VistorListView.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_vistior, parent, false);
            VistorViewHolder holder = new VistorViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof VistorViewHolder) {
                final VistorViewHolder viewHolder = (VistorViewHolder) holder;
                Vistor bean = vistors.get(position);
                boolean isMale = isMale();
                if (isMale) {
                    //是否是真人
                    viewHolder.ivRealMan.setVisibility(View.GONE);
                } else {
                    viewHolder.ivRealMan.setVisibility(View.GONE);
                }
                CommTool.setStatusImg(bean.getStatus(), viewHolder.ivStatus);
                CommTool.setGenderImg(bean.getGender(), viewHolder.ivGenderimg);

                ImageUtil.seImageWithoutPlace(bean.getHead(), viewHolder.civAvatar);
                viewHolder.tvName.setText(bean.getName());
                viewHolder.tvDesc.setText(bean.getAbout());
                viewHolder.tvTime.setText(bean.getVisiTime());
                viewHolder.tvAge.setText(String.valueOf(bean.getAge()));
                // Each bind attaches a new click listener that carries the bean for that position.
                viewHolder.itemView.setOnClickListener(new VistorItemClickListener(this, bean));
            }
        }

        /**
         * Only one view type is used; the base implementation returns 0 for every position.
         */
        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return vistors.size();
        }
    }

    static class VistorViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        CircleImageView civAvatar;
        TextView tvDesc;
        FrameLayout flAgeBox;
        ImageView ivGenderimg;
        ImageView ivRealMan;
        TextView tvAge;
        ImageView ivStatus;
        TextView tvTime;

        /**
         * ButterKnife.bind fills the fields through the generated
         * VistorListView$VistorViewHolder_ViewBinding.
         */
        public VistorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the empty layout when no visitors are loaded; it runs after a page-1 result and after
     * any error.
     */
    private void judgeEmpty() {
        //判断空数据
        if (vistors.size() == 0) {
            empty_ll.setVisibility(View.VISIBLE);
        } else {
            empty_ll.setVisibility(View.GONE);
        }
    }

    public void logOutError(Object obj, Object object, Object object1) {

    }

    /**
     * Wraps the error text in a 100000 message; arg1 gets what and arg2 gets index, the reverse of
     * handleResult's order.
     */
    @Override
    public void handleErrorInfo(String info, Object obj, int index, int what, int arg2, int
            errorCode) {
        Message message = new Message();
        message.what = 100000;
        message.obj = info;
        message.arg1 = what;
        message.arg2 = index;
        handler.sendMessage(message);
    }

    public void handleMessage(Message msg) {
        // Drops messages once the activity is gone or finishing, so a late response does not touch
        // its views.
        if (context == null || context.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 2014:
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                page = msg.arg1;
                if (page == 1) {
                    this.index = msg.arg2;
                    vistors = (List<Vistor>) msg.obj;
                    // An empty first page sets hasMore to false and shows the no-more text;
                    // judgeEmpty then reveals the empty layout.
                    hasMore = vistors.size() > 0;
                    not_more_tv.setText(hasMore ? "" : "没有更多内容了");
                    judgeEmpty();
                    adapter.notifyDataSetChanged();
                } else {
                    // Later pages append; an empty page also shows a toast.
                    List<Vistor> temp = (List<Vistor>) msg.obj;
                    hasMore = temp.size() > 0;
                    not_more_tv.setText(hasMore ? "" : "没有更多内容了");
                    vistors.addAll(temp);
                    adapter.notifyDataSetChanged();
                    if (temp.size() == 0) {
                        ErliaoApplication.getInstance().showToast("没有更多内容了");
                    }
                }
                break;
            case 100000:
                swipeRefreshLayout.setRefreshing(false);
                String obj = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(obj);
                loading = false;
                judgeEmpty();
                break;
        }
    }

    /**
     * Builds the Message with what set to the request's type, obj to the list, arg1 to index and
     * arg2 to what. A non-null object1 goes into the Bundle as data1 and must be Serializable, or
     * the cast throws.
     */
    @Override
    public void handleResult(Object obj, Object object1, Object object2, Object object3, int type, int index, int what, int arg2) {
        Message message = new Message();
        message.what = type;
        message.obj = obj;
        message.arg1 = index;
        message.arg2 = what;
        if (object1 != null) {
            //不为空
            Bundle bundle = message.getData();
            bundle.putSerializable("data1", (Serializable) object1);
        }
        handler.sendMessage(message);
    }

    /**
     * Holds the view through a WeakReference, so queued messages do not keep it alive; messages
     * that arrive after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<VistorListView> homeHotListViewWeakReference;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VistorListView userGiftRankView = homeHotListViewWeakReference.get();
            if (userGiftRankView != null) {
                userGiftRankView.handleMessage(msg);
            }
        }

        private MyHandler(VistorListView userGiftRankView) {
            homeHotListViewWeakReference = new WeakReference<VistorListView>(userGiftRankView);
        }
    }

    /**
     * Constructor used for XML inflation; it only calls super, so none of the setup in the other
     * constructor runs.
     */
    public VistorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
