/*
 * Shows recommended users as a stack of swipeable cards and lets the user skip a user, like one,
 * undo a skip or open a profile. Pages are requested with tag 2021 and added to matchers in
 * onHandleMessage. MyAdapter binds cards from that shared list and keeps track of the current
 * card. Skip and like each send a tag-2022 action, remove the card and fetch the next page once
 * few cards remain.
 */
package com.live.android.erliaorio.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.me.UserDetailActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.FemaleMatcher;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LoveTopResponseHandler;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.widget.stack.OverLayCardLayoutManager;
import com.live.android.erliaorio.widget.stack.SwipeCardCallBack;
import com.live.android.yy.R;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FemaleMatcherActivity extends BaseActivity {


    RecyclerView recyclerView;
    FrameLayout flMask;
    TextView tvTitle;
    LinearLayout llEmpty;
    SVGAImageView sivOnlineTip;

    private OverLayCardLayoutManager layoutManager;
    private SwipeCardCallBack swipeCallBack;
    /**
     * The activity and MyAdapter share this list, and every add or remove is followed by
     * notifyDataSetChanged.
     */
    List<FemaleMatcher> matchers = new ArrayList<>();

    MyAdapter adapter;

    /**
     * The counter is incremented before each request, so the first page sent is 1.
     */
    private int page = 0;
    private int lastPageSize = 0;// 最近一次获取到的数据条数
    boolean noMoreData = false;//暂时用到下一次获取数据返回为空
    FemaleMatcher lastSkipped;// 上一个点击X的用户，点击回退按钮时使用
    @Override
    public void onBaseReady() {
        tvTitle.setText("划一划");
        layoutManager = new OverLayCardLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        swipeCallBack = new SwipeCardCallBack();
        swipeCallBack.setSwipeListener(new FemaleMatcherSwipeListener(this));
        // ItemTouchHelper runs swipe gestures through SwipeCardCallBack, which passes its swipe
        // events to FemaleMatcherSwipeListener.
        new ItemTouchHelper(swipeCallBack).attachToRecyclerView(recyclerView);
    }

    /*
     获取女用户推荐列表
     */
    void onCreateExtra() {
        BaseRequest request = new LoveTopResponseHandler(this, ApiUrls.loveListUrl, 2021);
        HashMap<String, Object> params = new HashMap<>();
        // page goes up on every call, before any reply comes back, so two calls in a row ask for
        // two pages in a row.
        params.put("page", ++page);
        request.send(params, 2021, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_female_match);
        ButterKnife.bind(this);
        initHandler();
        onBaseReady();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // -1 is the default when the key was never saved. Tapping dismiss stores 1, so the tips
        // mask appears only until the first dismissal.
        int data = (int) SharedPreferencesUtil.getData(this, "FEMALE_MATCH_TIPS", -1);
        if(data==-1)
            flMask.setVisibility(View.VISIBLE);
        onCreateExtra();

    }

    public void onViewClicker(View view){
        switch (view.getId()){
            case R.id.left_img:
                finish();
                break;
            case R.id.tv_dismiss:
                SharedPreferencesUtil.saveData(this,"FEMALE_MATCH_TIPS",1);
                flMask.setVisibility(View.GONE);
                break;
        }
        // This check runs after the first switch for every click, including back and dismiss. It
        // blocks the card actions below while the list is empty or after a page has come back
        // empty.
        if(noMoreData||matchers.size()==0){
            llEmpty.setVisibility(View.VISIBLE);
            ErliaoApplication.getInstance().showToast("没有更多数据");
            return;
        }
        switch (view.getId()){
            case R.id.iv_user_detail://资料
                if (adapter.getCurrentMatcher()==null){
                    ErliaoApplication.getInstance().showToast("用户资料不存在");
                    return;
                }
                Intent intent = new Intent(FemaleMatcherActivity.this, UserDetailActivity.class);
                intent.putExtra("uid", adapter.getCurrentMatcher().getUid());
                startActivity(intent);
                break;
            case R.id.iv_not_like:// 不喜欢
                lastSkipped = adapter.getCurrentMatcher();//保存刚X掉的用户信息，回退时使用
                if (lastSkipped!=null){
                    sendMatchAction(lastSkipped,0);
                    swipeCallBack.toLeft(recyclerView);
                    matchers.remove(lastSkipped);
                    adapter.notifyDataSetChanged();
                }
                // When to fetch more: if the last page had 10 cards, 10/3 = 3, so a new page is
                // requested once 3 or fewer cards remain. Before any page has arrived,
                // lastPageSize is 0, so the request fires only when the list is empty.
                if(matchers.size()<=lastPageSize/3){
                    onCreateExtra();
                }
                break;
            case R.id.iv_rollback://回滚
                if (lastSkipped==null){
                    ErliaoApplication.getInstance().showToast("只能回退上一个点\"X\"的 人");
                    return;
                }else {
                    // The undone user is added at the end of matchers and lastSkipped is cleared,
                    // so only the latest skip can be undone, and only once. The undo sends no
                    // request.
                    matchers.add(lastSkipped);
                    adapter.notifyDataSetChanged();
                    lastSkipped = null;
                }
                break;
            case R.id.iv_like://喜欢
                FemaleMatcher matcher = adapter.getCurrentMatcher();
                if (matcher!=null){
                    sendMatchAction(matcher,1);
                    // A like also opens a private chat. The chat is keyed by the user's uid as a
                    // string and titled with the user's name.
                    IMUtil.startConversation(this, Conversation.ConversationType.PRIVATE,
                            String.valueOf(matcher.getUid()),matcher.getName(),null);
                    matchers.remove(matcher);
                    adapter.notifyDataSetChanged();
                }
                if(matchers.size()<=lastPageSize/3){
                    onCreateExtra();
                }
                break;

        }
    }
    /*
    进行忽略或者喜欢时，调用接口。
     */
    void sendMatchAction(FemaleMatcher matcher,int type){
        // type is 0 for a skip and 1 for a like. The reply comes back as message 2022, which has
        // no case in onHandleMessage.
        BaseRequest request = new LoveTopResponseHandler(this, ApiUrls.loveAddUrl, 2022);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tid", matcher.getUid());
        params.put("type",type);
        request.send(params,2022,null);
    }

    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what){
            case 2021:
                List<FemaleMatcher> list = (List<FemaleMatcher>) msg.obj;
                // An empty page marks the end of the data, and noMoreData then blocks every card
                // action in onViewClicker.
                if(list.size()==0){
                    llEmpty.setVisibility(View.VISIBLE);
                    noMoreData = true;
                }else {
                    llEmpty.setVisibility(View.GONE);
                    lastPageSize = list.size();
                    // Each page is reversed before it is added, so within one batch matchers holds
                    // the items in the opposite of the server's order.
                    Collections.reverse(list);
                    matchers.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;

        TextView tvUserAbout;

        TextView tvUserAge;

        ImageView ivUserImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        /**
         * This holds the adapter position of the holder bound most recently, and getCurrentMatcher
         * treats that card as the current one.
         */
        private int position;

        @Override
        public void onBindViewHolder(MyViewHolder viewHolder, int i) {
            position = viewHolder.getAdapterPosition();
            FemaleMatcher matcher = matchers.get(position);
            ImageUtil.setImageNoPlaceholder(FemaleMatcherActivity.this, matcher.getHead(), viewHolder.ivUserImg);
            if (matcher.getStatus() == 0 || matcher.getStatus() == 1) {
                // The online tip is one view on the activity, so it shows the state of whichever
                // card was bound last. Status 0 or 1 shows it, and any other status hides it.
                sivOnlineTip.setVisibility(View.VISIBLE);
            } else sivOnlineTip.setVisibility(View.INVISIBLE);
            viewHolder.tvUserAbout.setText(matcher.getAbout());
            viewHolder.tvUserAge.setText(String.valueOf(matcher.getAge()));
            viewHolder.tvUserName.setText(matcher.getName());
        }

        @Override
        public int getItemCount() {
            return matchers.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(FemaleMatcherActivity.this).inflate(R.layout.item_female_macher, viewGroup, false);
            return new MyViewHolder(view);
        }

        public FemaleMatcher getCurrentMatcher() {
            // Returns null when the stored position is past the end of the list, for example
            // position 4 after the list shrinks to 4 items.
            if (position >= matchers.size()) return null;
            return matchers.get(position);
        }
    }
}
