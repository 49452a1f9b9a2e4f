/*
 * Shows a home feed as a pull-to-refresh two-column grid with an optional banner header, user
 * cards, a shared recommendation strip and a footer. The constructor inflates the layout and sets
 * up the adapters and listeners. It then picks the list endpoint and result code from the stored
 * gender and requests the banner and page 1. Network results arrive through the ResultListener
 * callbacks and are wrapped in Messages for MyHandler. MyHandler passes them to handleMessage,
 * which updates the shared lists (bannerInfoList, homeHotInfoList, recommendList) and notifies the
 * adapters. HomeHotAdapter maps grid positions onto those lists and shifts them by one when a
 * banner is present.
 */
package com.live.android.erliaorio.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.layoutmanger.AGridLayoutManager;
import com.bumptech.glide.Glide;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.bean.HomeHotInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.HomeDataCallback;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeHotListView extends LinearLayout implements ResultListener {

    Activity context;
    AGridLayoutManager manager;
    /**
     * Set true when a list page is requested; handleMessage clears it on any list result or error.
     */
    boolean loading;
    /**
     * freshData(0) refreshes only while this is 0.
     */
    int firstVisible;

    private String url;
    /**
     * Result code paired with url: 1301 for the hot list and 2011 for the discover list.
     * handleMessage treats both as list results.
     */
    private int code;

    private MyHandler handler;
    /**
     * The page number of the last list result, taken from msg.arg1 rather than from the request.
     */
    int page ;
    /**
     * Becomes false once a result page comes back empty.
     */
    boolean hasMore = true;
    /**
     * Set from arg6 of each page-1 result. onBindViewHolder swaps the left/right card margins at
     * this position.
     */
    private int index;
    /**
     * Replaced by each page-1 result and appended to by later pages; card positions in the grid
     * map onto it.
     */
    List<HomeHotInfo> homeHotInfoList = new ArrayList<>();
    private List<BannerInfo> bannerInfoList = new ArrayList<>();
    /**
     * Replaced by the "data1" bundle entry of each page-1 result; backs RecommendAdapter.
     */
    private List<HomeHotInfo> recommendList = new ArrayList<>();
    HomeHotAdapter homeHotAdapter;
    private RecommendAdapter homeHotRecAdapter;
    private MySwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout empty_ll;
    private TextView re_connect_tv;
    private int screenWidth;
    /**
     * headView, recView and noMoreView are inflated once and reused as the only instances of the
     * header, recommendation and footer rows.
     */
    private View headView;
    private View recView;
    private View noMoreView;
    RecyclerView rv;
    private ScrollImage scroll_image;
    private LinearLayout rec_content_ll;
    private RecyclerView rec_rv;
    private TextView not_more_tv;
    private LayoutInflater mInflater;

    /**
     * Instantiates a new home hot list view.
     *
     * @param context the context
     * @param screenWidth  the screen width
     */
    public HomeHotListView(Activity context, int screenWidth) {
        super(context);
        this.context = context;
        this.screenWidth = screenWidth;
        mInflater = LayoutInflater.from(context);
        // The Handler is created without a Looper, so it posts to the looper of the thread that
        // constructs this view. Request callbacks are replayed on that thread.
        handler = new MyHandler(this);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this LinearLayout itself, so the findViewById calls below search its new
        // children.
        inflater.inflate(R.layout.home_hot_fresh_view, this);

        swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        empty_ll = (LinearLayout) findViewById(R.id.empty_ll);
        re_connect_tv = (TextView) findViewById(R.id.re_connect_tv);
        rv = (RecyclerView) findViewById(R.id.rv);
        //头部
        headView = LayoutInflater.from(context).inflate(R.layout.include_home_head, null);
        // These views are inflated without a parent and later handed to the grid adapter as
        // ready-made item views.
        scroll_image = (ScrollImage) headView.findViewById(R.id.scroll_image);
        //底部
        noMoreView = LayoutInflater.from(context).inflate(R.layout.include_home_bottom, null);
        not_more_tv = (TextView) noMoreView.findViewById(R.id.not_more_tv);
        //推荐模块
        recView = LayoutInflater.from(context).inflate(R.layout.list_item_home_recommend, null);
        rec_content_ll = (LinearLayout) recView.findViewById(R.id.rec_content_ll);
        rec_rv = (RecyclerView) recView.findViewById(R.id.rec_rv);

        // Must run before freshData, because results update the adapters and views that initWidget
        // prepares.
        initWidget();
        // A gender of 1, which is also the default when nothing is stored, selects the hot list;
        // any other value selects discover.
        url = isMale() ? ApiUrls.hotListUrl : ApiUrls.discoverUrl;
        code = isMale() ? 1301 : 2011;
        // Mode 1 skips the firstVisible check and fetches the banner and page 1 right away.
        freshData(1);
    }

    public HomeHotListView(Context context, AttributeSet set) {
        // Inflates nothing and creates no handler or adapters; only the Activity constructor sets
        // the view up.
        super(context, set);
    }

    /**
     * 获取顶部大Banner
     */
    private void getBanner(){
        // The request carries this view as its listener and 1300, the code that handleMessage
        // treats as a banner result. The request is sent with page 0.
        BaseRequest request = new HomeDataCallback(this,ApiUrls.bannerListUrl,1300);
        HashMap<String,Object> map = new HashMap<>();
        map.put("channel", CommTool.getChannel(context));
        map.put("version", CommTool.getVersionCode(context));
        map.put("uid", UserInfoSharedPreference.getUserInfoLong(context,"uid",0L));
        map.put("loginKey", UserInfoSharedPreference.getUserInfoString(context,"loginKey",""));
        request.send(map,0,null);
    }

    /**
     * 获取honey、发现列表
     * @param page
     */
    final void getData(int page) {
        // Marks a load in progress before sending. handleMessage clears the flag on the matching
        // result or on an error.
        loading = true;
        BaseRequest request = new HomeDataCallback(this,url,code);
        HashMap<String,Object> map = new HashMap<>();
        map.put("page", page);
        // Pages hold 10 items. The page number is also passed to send as its second argument, and
        // comes back as msg.arg1.
        map.put("pageSize", 10);
        map.put("uid", UserInfoSharedPreference.getUserInfoLong(context,"uid",0L));
        map.put("loginKey", UserInfoSharedPreference.getUserInfoString(context,"loginKey",""));
        request.send(map,page,null);
    }

    private void initWidget() {

        swipeRefreshLayout.setOnRefreshListener(new HomeHotRefreshListener(this));

        //内容列表
        manager = new AGridLayoutManager(context, 2);
        // Per-position span sizes within the 2 columns come from HomeHotSpanSizeLookup, which
        // receives this view.
        manager.setSpanSizeLookup(new HomeHotSpanSizeLookup(this));
        rv.setLayoutManager(manager);
        homeHotAdapter = new HomeHotAdapter();
        rv.setAdapter(homeHotAdapter);
        rv.addOnScrollListener(new HomeHotScrollListener(this));

        /**************************下面是顶部大Banner的处理********************************/
        LinearLayout.LayoutParams imgParamsTem = (LinearLayout.LayoutParams) scroll_image.getLayoutParams();
        // The banner spans the screen minus 24dp at a 351:110 ratio. For example, screenWidth 1080
        // with 24dp = 72px gives 1008 wide and 1008 * 110 / 351 = 315 high after integer division.
        imgParamsTem.width = screenWidth - DisplayUtils.dip2px(context,24);
        imgParamsTem.height =
                (screenWidth - DisplayUtils.dip2px(context,24)) * 110 / 351;
        scroll_image.setLayoutParams(imgParamsTem);

        /**************************下面是推荐模块的处理**********************************/
        rec_rv.setFocusableInTouchMode(false);
        rec_rv.setItemAnimator(new DefaultItemAnimator());
        // Change animations last zero time, so rebinding a recommendation item shows no crossfade.
        rec_rv.getItemAnimator().setChangeDuration(0);
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,false);
        rec_rv.setLayoutManager(linearLayoutManager);
        homeHotRecAdapter = new RecommendAdapter();
        rec_rv.setAdapter(homeHotRecAdapter);

        re_connect_tv.setOnClickListener(new HomeHotRetryClickListener(this));
    }

    final boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // The list is at the bottom once the visible extent plus the scroll offset reaches the
            // total range, e.g. 800 + 1200 >= 2000. A null view counts as not at the bottom.
            if (recyclerView.computeVerticalScrollExtent()
                    + recyclerView.computeVerticalScrollOffset()
                    >= recyclerView.computeVerticalScrollRange())
                return true;
        }
        return false;
    }

    private boolean isMale() {
        return UserInfoSharedPreference.getUserInfoInt(getContext(), "gender", 1) == 1;
    }

    private void judgeEmpty() {
        // The empty view appears only when both the banner list and the card list are empty;
        // recommendations are not counted.
        if (bannerInfoList.size() == 0 && homeHotInfoList.size() == 0) {
            empty_ll.setVisibility(View.VISIBLE);
        } else {
            empty_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh data
     *
     * @param mode the mode 0:只在firstVisible为0时刷新，其他值：总是刷新
     */
    public void freshData(int mode) {
        // Mode 0 refreshes only while firstVisible is 0; any other mode refreshes unconditionally.
        if (mode == 0) {
            if (firstVisible == 0) {
                getBanner();
                getData(1);
            }
        } else {
            getBanner();
            getData(1);
        }
    }

    @Override
    public void handleResult(Object arg0, Object arg1, Object arg2, Object arg3, int what, int page, int arg6, int arg7) {
        // The result is packed into a Message so that handleMessage runs on the handler's thread.
        // what carries the result code, obj the main list, arg1 the page and arg2 the value of
        // arg6.
        Message message = new Message();
        message.what = what;
        message.obj = arg0;
        message.arg1 = page;
        message.arg2 = arg6;
//        将列表数据存进去
        if (arg1!=null){//判断是否存有数据1
            // The cast requires arg1 to be Serializable. A page-1 result reads it back as the
            // recommendation list.
            message.getData().putSerializable("data1", (Serializable) arg1);
        }

        handler.sendMessage(message);
    }

    @Override
    public void handleErrorInfo(String arg0, Object arg1, int arg2, int arg3, int arg4, int arg5) {
        Message message = new Message();
        // 100000 is the code that handleMessage treats as an error. obj carries the text that is
        // shown as a toast.
        message.what = 100000;
        message.obj = arg0;
        message.arg1 = arg3;
        message.arg2 = arg2;
        handler.sendMessage(message);
    }

    public void logOutError(Object arg0, Object arg1, Object arg2) {

    }

    public static class MyHandler extends Handler {
        /**
         * Holds the view weakly, so queued messages don't keep it alive. Once the view is
         * collected, its messages are dropped.
         */
        private WeakReference<HomeHotListView> homeHotListViewWeakReference;

        private MyHandler(HomeHotListView homeHotListView) {
            homeHotListViewWeakReference = new WeakReference<>(homeHotListView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final HomeHotListView homeHotListView = homeHotListViewWeakReference.get();
            if (homeHotListView != null) {
                homeHotListView.handleMessage(msg);
            }
        }
    }

    public void handleMessage(Message msg) {
        // Results are ignored once the host activity is finishing, so no view updates or toasts
        // happen for a closing screen.
        if (context == null || context.isFinishing())
            return;
        switch (msg.what) {
            case 1300://顶部大Banner列表
                    bannerInfoList.clear();
                    bannerInfoList.removeAll(bannerInfoList);
                    // Assumes that obj of a banner result is a List<BannerInfo>. The items are
                    // copied into bannerInfoList, which the adapter also reads.
                    bannerInfoList.addAll((List<BannerInfo>)msg.obj);
                    scroll_image.setImageList(bannerInfoList);
                    scroll_image.start(5000);
                    // A banner change adds or removes the header row and shifts every card
                    // position, so the whole grid is refreshed.
                    homeHotAdapter.notifyDataSetChanged();
                judgeEmpty();
                break;
            case 1301:
            case 2011:
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                page = msg.arg1;
                if (page == 1) {
                    index = msg.arg2;
                    // The result list object itself becomes the backing list; it is not copied.
                    homeHotInfoList = (List<HomeHotInfo>) msg.obj;
                    //推荐模块的数据
                    recommendList = (List<HomeHotInfo>) msg.getData().get("data1");
                    hasMore = homeHotInfoList.size() > 0;
                    not_more_tv.setText(hasMore || homeHotInfoList.size() < 4 ? "" : "没有更多内容了");
                    homeHotRecAdapter.notifyDataSetChanged();
                    // The recommendation strip is hidden when page 1 brings no recommendations.
                    if (recommendList.size()==0){
                        rec_content_ll.setVisibility(GONE);
                    }else{
                        rec_content_ll.setVisibility(VISIBLE);
                    }
                    homeHotAdapter.notifyDataSetChanged();
                    judgeEmpty();
                } else {
                    List<HomeHotInfo> homeHotInfoTem = (List<HomeHotInfo>) msg.obj;
                    // An empty later page ends paging: hasMore turns false, the footer text is
                    // shown and a toast repeats it.
                    hasMore = homeHotInfoTem.size() > 0;
                    not_more_tv.setText(hasMore ? "" : "没有更多内容了");
                    homeHotInfoList.addAll(homeHotInfoTem);
                    homeHotAdapter.notifyDataSetChanged();
                    if (homeHotInfoTem.size() == 0) {
                        ErliaoApplication.getInstance().showToast("没有更多内容了");
                    }
                }
                break;
            case 100000:
                // Stops the refresh spinner and clears loading, just as a successful list result
                // does.
                swipeRefreshLayout.setRefreshing(false);
                String errStr = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(errStr);
                loading = false;
                judgeEmpty();
                break;

        }
    }

    class HomeHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing HomeHotListView, which this package's listeners reach through the adapter. */
        final HomeHotListView listView = HomeHotListView.this;
        /**
         * Half the screen width minus 24dp. With screenWidth 1080 and 24dp = 72px, each card is
         * 504 wide.
         */
        int itemWidth = (screenWidth - DisplayUtils.dip2px(context,24)) / 2;
        /**
         * smallSpacing is the inner margin between the two columns and largeSpacing the outer
         * margin at the screen edge.
         */
        int smallSpacing = DisplayUtils.dip2px(context,4);//小间距距离
        int largeSpacing = DisplayUtils.dip2px(context,12);

        private HomeHotAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 0 is a user card, 1 the banner header and 3 the footer. Any other type gets the
            // shared recommendation view.
            if (viewType == 0) {
                View view = mInflater.inflate(R.layout.list_item_home_hot, parent, false);
                return new HotViewHolder(view);
            } else if (viewType == 1) {
                // Wraps the single headView; the footer and the recommendation row likewise reuse
                // one view each.
                return new PlaceholderViewHolder(headView);
            } else if (viewType == 3) {
                return new PlaceholderViewHolder(noMoreView);
            } else {
                return new PlaceholderViewHolder(recView);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HotViewHolder) {
                HotViewHolder viewHolder = (HotViewHolder) holder;
                // With a banner, the header occupies position 0, so card data sits at position -
                // 1; position 5 reads list index 4.
                int tempPosition = position;
                if (bannerInfoList.size() != 0) {
                    tempPosition--;
                }

                final HomeHotInfo tempHotHomeInfo = homeHotInfoList.get(tempPosition);

                //设置item的width与height
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.contentFl.getLayoutParams();
                layoutParams.width = itemWidth;
                // Height follows a 169:174 ratio, so a 504-wide card is 504 * 174 / 169 = 518 high
                // after integer division.
                layoutParams.height = itemWidth * 174 / 169;

                // Gender 1 shows the city and hides the voice length and VIP badge. Other genders
                // show the VIP badge and show the voice length only when it is nonzero. ivRealMan
                // is hidden in both branches.
                if (tempHotHomeInfo.getGender() == 1) {
                    viewHolder.flVoiceLength.setVisibility(View.GONE);
                    viewHolder.tvLocation.setVisibility(View.VISIBLE);
                    viewHolder.ivRealMan.setVisibility(View.GONE);
                    viewHolder.tvLocation.setText(tempHotHomeInfo.getCity() == null ? "" :
                            tempHotHomeInfo.getCity());
                    viewHolder.ivVip.setVisibility(View.GONE);
                } else {
                    if (tempHotHomeInfo.getSecond()==0){
                        viewHolder.flVoiceLength.setVisibility(View.GONE);
                    }else{
                        viewHolder.flVoiceLength.setVisibility(View.VISIBLE);
                        viewHolder.tvVoiceLength.setText(String.valueOf(tempHotHomeInfo.getSecond()));
                    }
                    viewHolder.ivVip.setVisibility(View.VISIBLE);
                    viewHolder.ivRealMan.setVisibility(View.GONE);
                    viewHolder.tvLocation.setVisibility(View.GONE);
                }
                CommTool.setStatusImg(tempHotHomeInfo.getStatus(),viewHolder.statusImg);

                // The label is an image address loaded by Glide; an empty or null label hides the
                // view.
                if (!TextUtils.isEmpty(tempHotHomeInfo.getLabel())){
                    viewHolder.ivLabel.setVisibility(VISIBLE);
                    Glide.with(context).load(tempHotHomeInfo.getLabel()).into(viewHolder.ivLabel);
                }else{
                    viewHolder.ivLabel.setVisibility(GONE);
                }
                //设置item的外边距
                if (bannerInfoList.size() == 0) {//没有大Banner图
                    // Without a banner, positions before index put the large margin on the left
                    // for even positions and on the right for odd ones. From index on, the pattern
                    // is swapped. With index 4: position 2 gets a large left margin, and position
                    // 4 gets a small left margin.
                    if (position < index) {
                        if (position % 2 == 0) {
                            layoutParams.leftMargin = largeSpacing;
                            layoutParams.rightMargin = smallSpacing;
                        } else {
                            layoutParams.leftMargin = smallSpacing;
                            layoutParams.rightMargin = largeSpacing;
                        }
                    } else {
                        if (position % 2 == 0) {
                            layoutParams.leftMargin = smallSpacing;
                            layoutParams.rightMargin = largeSpacing;
                        } else {
                            layoutParams.leftMargin = largeSpacing;
                            layoutParams.rightMargin = smallSpacing;
                        }
                    }
                } else {//有大Banner图
                    // With a banner, the header occupies position 0, so the comparison includes
                    // index itself, and the patterns are the reverse of the no-banner case.
                    if (position <= index) {
                        if (position % 2 == 0) {
                            layoutParams.leftMargin = smallSpacing;
                            layoutParams.rightMargin = largeSpacing;
                        } else {
                            layoutParams.leftMargin = largeSpacing;
                            layoutParams.rightMargin = smallSpacing;
                        }
                    } else {
                        if (position % 2 == 0) {
                            layoutParams.leftMargin = largeSpacing;
                            layoutParams.rightMargin = smallSpacing;
                        } else {
                            layoutParams.leftMargin = smallSpacing;
                            layoutParams.rightMargin = largeSpacing;
                        }
                    }
                }
                // The voice row appears only for a nonzero seconds value.
                if (tempHotHomeInfo.getSecond() == 0) {
                    viewHolder.llVoice.setVisibility(View.GONE);
                } else {
                    viewHolder.llVoice.setVisibility(View.VISIBLE);
                    viewHolder.tvVoiceSecond.setText(String.valueOf(tempHotHomeInfo.getSecond()));
                }
                viewHolder.contentFl.setLayoutParams(layoutParams);
                viewHolder.genderAgeTv.setText(tempHotHomeInfo.getAge() + "");
                viewHolder.nameTv.setText(tempHotHomeInfo.getName() != null ? tempHotHomeInfo.getName() : "");
                //加载圆角头像
                ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(),
                        tempHotHomeInfo.getHead(), viewHolder.headImg,7);
                // Each bind sets a new click listener for the card's current item, so a recycled
                // holder never keeps the old item.
                viewHolder.contentFl.setOnClickListener(new HotUserClickListener(this, tempHotHomeInfo));
            }
        }

        @Override
        public int getItemCount() {
            // The footer row is always counted, and the header only when there is a banner: 10
            // cards give 11 rows, or 12 with a banner.
            if (bannerInfoList.size() == 0) {
                //如果头部大Banner都没有就是不显示
                return homeHotInfoList.size() + 1;
            } else {
                return homeHotInfoList.size() + 2;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With a banner and 10 cards, position 0 is the header (1), position 11 is the footer
            // (3), and positions 1 to 10 take the viewType of list items 0 to 9.
            if (bannerInfoList.size() == 0) {
                if (position == homeHotInfoList.size()) {
                    return 3;
                } else {
                    return homeHotInfoList.get(position).getViewType();
                }
            } else {
                if (position == 0) {
                    return 1;
                } else if (position == homeHotInfoList.size() + 1) {
                    return 3;
                } else {
                    return homeHotInfoList.get(position - 1).getViewType();
                }
            }
        }
    }


    //头部、底部和推荐模块共用的ViewHolder
    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;//头像
        TextView nameTv;//名称
        TextView genderAgeTv;//年纪
        RelativeLayout contentFl;//内容区域
        ImageView statusImg;//在线状态
        LinearLayout llVoice;//  显示声音的Ll
        TextView tvVoiceSecond;//  显示声音秒数
        TextView tvLocation;//  显示位置距离
        FrameLayout flVoiceLength;
        TextView tvVoiceLength;
        FrameLayout ivRealMan;
        ImageView ivVip;
        ImageView ivLabel;

        HotViewHolder(View view) {
            super(view);
            // ButterKnife finds the generated HomeHotListView$HotViewHolder_ViewBinding, which
            // fills the package-private fields above.
            ButterKnife.bind(this, view);
        }
    }

    //推荐item
    class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing HomeHotListView, which this package's listeners reach through the adapter. */
        final HomeHotListView listView = HomeHotListView.this;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.list_item_home_hot_recommend, parent, false);
            return new RecViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only RecViewHolder.
            RecViewHolder viewHolder = (RecViewHolder)holder;
            final HomeHotInfo tempHotHomeInfo = recommendList.get(position);
            // The tap listener gets this adapter and the item bound at this position.
            viewHolder.contentFl.setOnClickListener(new HomeHotUserInfoClickListener(this, tempHotHomeInfo));
            CommTool.setStatusImg(tempHotHomeInfo.getStatus(),viewHolder.statusImg);
            viewHolder.nameTv.setText(tempHotHomeInfo.getName() ==null?"":tempHotHomeInfo.getName());
            //加载圆角头像
            ImageUtil.setImageWithWithRadius(ErliaoApplication.getInstance(),
                    tempHotHomeInfo.getHead(),viewHolder.headImg,7);
        }

        @Override
        public int getItemCount() {
            // Reads the list that handleMessage replaces on each page-1 result.
            return recommendList.size();
        }
    }

    static class RecViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;//头像
        ImageView statusImg;//在线状态
        TextView nameTv;//名称
        FrameLayout contentFl;//内容区域

        RecViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
