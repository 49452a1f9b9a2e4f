/*
 * Shows the full love-wall list. onCreate binds the views, sets the title and a list with 4 dp
 * spacing, then requests the list from the server. The response returns as message 2020. Its list
 * is copied into loves and redrawn by the adapter, or the empty-state view is shown when nothing
 * comes back. Among clicks, only the back button is handled.
 */
package com.live.android.erliaorio.activity.lovewall;

import android.os.Bundle;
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

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.MoreLove;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.LoveTopResponseHandler;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.widget.decoration.VerticalSpaceItemDecoration;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreInLoveActivity extends BaseActivity {

    /**
     * MoreInLoveActivity_ViewBinding assigns these during ButterKnife.bind in onCreate.
     */
    RecyclerView recyclerView;
    TextView tvTitle;
    LinearLayout llEmpty;

    private MoreLoveWallAdaptr adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_in_love);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // Binding comes before the title and list setup below, which need tvTitle and
        // recyclerView.
        ButterKnife.bind(this);
        initHandler();

        tvTitle.setText("恩爱墙");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreLoveWallAdaptr();
        recyclerView.setAdapter(adapter);
        // 4 dp is converted to pixels for the current screen before being used as the gap between
        // rows.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(DisplayUtils.dip2px(this, 4)));

        loadLoveWall();
    }

    // The response arrives as message 2020
    private void loadLoveWall() {
        Map<String, Object> requestParams = new HashMap<>();
        // Reuses the love-top response handler type with the list URL. Code 2020 tells
        // onHandleMessage to cast the result to a list of MoreLove.
        LoveTopResponseHandler responseHandler = new LoveTopResponseHandler(this, ApiUrls.giftLoveListUrl, 2020);
        responseHandler.send(requestParams, 0, null);
    }

    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.left_img:
                finish();
                break;
        }
    }

    /**
     * Backing list of the adapter. getItemCount and onBindViewHolder read it, so it changes only
     * in the message handler, followed by a notify.
     */
    private List<MoreLove> loves = new ArrayList<>();
    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what){
            case 2020:
                List<MoreLove> moreLoves = (List<MoreLove>) msg.obj;
                // A null or empty result shows the empty view and returns early, keeping whatever
                // rows loves already held.
                if (null == moreLoves || moreLoves.size() == 0){
                    llEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                llEmpty.setVisibility(View.GONE);
                loves.clear();
                loves.addAll(moreLoves);
                // A full refresh, since the whole list is replaced at once.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    class MoreLoveWallAdaptr extends RecyclerView.Adapter<MoreLoveWallAdaptr.MoreLoveWallViewHolder>{

        @Override
        public MoreLoveWallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MoreInLoveActivity.this).inflate(R.layout.item_more_love, parent, false);
            return new MoreLoveWallViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MoreLoveWallViewHolder holder, int position) {
            MoreLove moreLove = loves.get(position);
            // Example: sender X, receiver Y and gift Z give "X  送给  Y Z"; the double spaces around
            // the middle word are part of the format.
            holder.tvSendText.setText(String.format("%s  送给  %s %s", moreLove.getFromUserName(), moreLove.getToUserName(), moreLove.getGiftName()));
            holder.tvTime.setText(moreLove.getTime());
            ImageUtil.setImageNoPlaceholder(MoreInLoveActivity.this, moreLove.getFromUserHead(), holder.civSender);
            ImageUtil.setImageNoPlaceholder(MoreInLoveActivity.this, moreLove.getToUserHead(), holder.civGetter);
            ImageUtil.setImageNoPlaceholder(MoreInLoveActivity.this, moreLove.getGiftImage(), holder.ivGift);
        }

        @Override
        public int getItemCount() {
            return loves.size();
        }

        class MoreLoveWallViewHolder extends RecyclerView.ViewHolder{

            ImageView ivGift;
            CircleImageView civSender;
            CircleImageView civGetter;
            TextView tvTime;
            TextView tvSendText;

            public MoreLoveWallViewHolder(View itemView) {
                super(itemView);
                // Fills the five fields through the matching MoreLoveWallViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
