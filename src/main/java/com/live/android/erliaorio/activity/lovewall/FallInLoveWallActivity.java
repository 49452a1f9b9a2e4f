/*
 * Shows the love wall: a header with the current top gift exchange fetched from the server, and a
 * list of today's gifts read from the local database. onCreate binds the views and starts both
 * loads. Each result comes back as a Message to onHandleMessage, which either fills the header
 * (2019) or copies the rows into todayGifts and submits them to the list adapter (3883). The tip
 * image URL saved from the header response is what the up-wall button later shows in a popup, and
 * the More link opens MoreInLoveActivity.
 */
package com.live.android.erliaorio.activity.lovewall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.GiftMessageInfo;
import com.live.android.erliaorio.bean.LoveTop;
import com.live.android.erliaorio.db.GiftDao;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.LoveTopResponseHandler;
import com.live.android.erliaorio.thread.ThreadPoolManager;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FallInLoveWallActivity extends BaseActivity {


    /**
     * FallInLoveWallActivity_ViewBinding assigns these views when ButterKnife.bind runs in
     * onCreate; they are null before that and after unbind.
     */
    RecyclerView recyclerView;
    ImageView ivUpWall;
    RelativeLayout rlLoveWall;
    TextView tvMore;

    ImageView ivGiftImg;
    TextView tvGiftName;
    CircleImageView civSender;
    CircleImageView civGetter;
    TextView tvSenderName;
    TextView tvGetterName;

    InLoveAdapter adapter;

    /**
     * Rows shown by the list. They are replaced in place when message 3883 arrives, and
     * onBindViewHolder reads them directly by position.
     */
    private List<GiftMessageInfo> todayGifts = new ArrayList<>();

    /**
     * Two gifts count as the same row when sender name and creation time match. Contents use the
     * same test, so the diff never reports a content change for a row whose key is unchanged. A
     * null sender name throws in equals here.
     */
    private DiffUtil.ItemCallback<GiftMessageInfo> diffCallback = new DiffUtil.ItemCallback<GiftMessageInfo>() {
        @Override
        public boolean areItemsTheSame(GiftMessageInfo giftMessageInfo, GiftMessageInfo other) {
            return giftMessageInfo.getFromUserName().equals(other.getFromUserName())
                    && giftMessageInfo.getCreateTime() == other.getCreateTime();
        }

        @Override
        public boolean areContentsTheSame(GiftMessageInfo giftMessageInfo, GiftMessageInfo other) {
            return giftMessageInfo.getFromUserName().equals(other.getFromUserName())
                    && giftMessageInfo.getCreateTime() == other.getCreateTime();
        }
    };

    /**
     * diffCallback is an instance field initialized before any constructor body runs, so it is
     * already set when onCreate creates this inner adapter.
     */
    public class InLoveAdapter extends ListAdapter<GiftMessageInfo, InLoveAdapter.ViewHolder> {
        protected InLoveAdapter() {
            super(diffCallback);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift, viewGroup, false);
            return new ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // Looks up the row in todayGifts, the same list object the 3883 case passes to
            // submitList, so position i indexes the list the adapter was given.
            GiftMessageInfo messageInfo = todayGifts.get(i);
            viewHolder.tvSenderName.setText(messageInfo.getFromUserName());
            viewHolder.tvGetterName.setText(messageInfo.getToUserName());
            viewHolder.tvGiftName.setText(messageInfo.getGiftName());
            ImageUtil.setImageNoPlaceholder(FallInLoveWallActivity.this, messageInfo.getFromUserHead(), viewHolder.civSender);
            ImageUtil.setImageNoPlaceholder(FallInLoveWallActivity.this, messageInfo.getToUserHead(), viewHolder.civGetter);
            ImageUtil.setImageNoPlaceholder(FallInLoveWallActivity.this, messageInfo.getGiftImage(), viewHolder.ivGift);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            CircleImageView civSender;
            CircleImageView civGetter;

            TextView tvSenderName;
            TextView tvGetterName;
            TextView tvGiftName;

            ImageView ivGift;


            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the six fields above through the matching ViewHolder_ViewBinding. The
                // item_gift layout must contain all of their ids.
                ButterKnife.bind(this, itemView);

            }
        }
    }

    /**
     * Created in onCreate before loadTodayGifts runs, because the background task calls
     * getTodayAllGift on it.
     */
    GiftDao giftDao;

    /**
     * Hint image URL from the last top-gift response. Until that response arrives it is empty, and
     * showUpWallTip shows an error toast instead of the popup.
     */
    private String tipImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fall_in_love_wall);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        // Set up before the loads below start, since both deliver their results as messages.
        initHandler();
        // Binding must come before the layout manager and adapter setup, which use recyclerView.
        ButterKnife.bind(this);
        giftDao = new GiftDao(ErliaoApplication.getInstance().getDatabase());
        adapter = new InLoveAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The two loads run independently and may finish in either order. Each result updates a
        // different part of the screen.
        requestLoveTop();
        loadTodayGifts();
    }

    private void loadTodayGifts() {
        // The database query runs on the pool. Its result returns through the handler, so
        // todayGifts and the adapter are changed only where messages are handled.
        ThreadPoolManager.getInstance().execute(new LoadTodayGiftTask(this));
    }

    // Reads today's gifts from the database and posts them to the handler as message 3883
    static class LoadTodayGiftTask implements Runnable{

        /**
         * Holds the activity directly; run reads giftDao and handler from it.
         */
        final FallInLoveWallActivity activity;

        LoadTodayGiftTask(FallInLoveWallActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            List<GiftMessageInfo> giftMessageInfos = activity.giftDao.getTodayAllGift();
            Message message = Message.obtain();
            message.what = 3883;
            message.obj = giftMessageInfos;
            activity.handler.sendMessage(message);
        }
    }

    // The response arrives as message 2019
    private void requestLoveTop() {
        Map<String, Object> requestParams = new HashMap<>();
        // 2019 is the message code handed to the response handler, and onHandleMessage casts that
        // message's obj to LoveTop. The parameter map is sent empty.
        LoveTopResponseHandler responseHandler = new LoveTopResponseHandler(FallInLoveWallActivity.this, ApiUrls.loveTopUrl, 2019);
        responseHandler.send(requestParams, 0, null);
    }

    /**
     * Receives clicks that the view binding routes from the finish button, the up-wall tip image
     * and the More link.
     */
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_up_wall_tip:
                showUpWallTip();
                break;
            case R.id.tv_more:
                startActivity(new Intent(FallInLoveWallActivity.this, MoreInLoveActivity.class));
                break;
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what){
            case 2019:
                showLoveTop((LoveTop) msg.obj);
                break;
            case 3883:
                // Unchecked cast. The producer of 3883 is LoadTodayGiftTask, which puts the DAO's
                // list in obj.
                List<GiftMessageInfo> giftMessageInfos = (List<GiftMessageInfo>) msg.obj;
                // A null or empty result leaves the previous rows on screen rather than clearing
                // the list.
                if (null != giftMessageInfos &&
                        giftMessageInfos.size() != 0){
                    todayGifts.clear();
                    todayGifts.addAll(giftMessageInfos);
                    adapter.submitList(todayGifts);
                }
                break;
        }
    }

    private void showLoveTop(LoveTop loveTop) {
        // The hint is stored before the views are filled, so the tip button works once this
        // response has arrived.
        tipImageUrl = loveTop.getHint();
        tvGetterName.setText(loveTop.getSendGiftMsgInfo().getToUserName());
        tvSenderName.setText(loveTop.getSendGiftMsgInfo().getFromUserName());
        tvGiftName.setText(loveTop.getSendGiftMsgInfo().getGiftName());
        ImageUtil.setImageNoPlaceholder(this, loveTop.getSendGiftMsgInfo().getGiftImage(), ivGiftImg);
        ImageUtil.setImageNoPlaceholder(this, loveTop.getSendGiftMsgInfo().getFromUserHead(), civSender);
        ImageUtil.setImageNoPlaceholder(this, loveTop.getSendGiftMsgInfo().getToUserHead(), civGetter);

    }


    private void showUpWallTip() {
        if (TextUtils.isEmpty(tipImageUrl)){
            ErliaoApplication.getInstance().showToast("数据异常，请重新进入页面");
            return;
        }
        // rlLoveWall is passed only for layout parameters (attachToRoot is false); the popup holds
        // the inflated view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_up_wall_tips, rlLoveWall, false);
        ImageView ivUpWallTip = contentView.findViewById(R.id.iv_up_wall_tip);
        ImageUtil.setImageNoPlaceholder(this, tipImageUrl, ivUpWallTip);

        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        // Offsets are pixels from the anchor ivUpWall: 12 horizontally and 10 downward.
        popupWindow.showAsDropDown(ivUpWall, 12, 10, Gravity.BOTTOM);
    }

}
