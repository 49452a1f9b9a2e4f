/*
 * Shows a refreshable list of users with a greet button on each row, above a header that shows a
 * greeting count as five hearts next to a countdown. loadUsers fills the list, loadDiscoverInfo
 * fills the header and greetUser sends a greet, each through FindResponseHandler with a request
 * code. handleMessage switches on msg.what using those same codes: 2002 replaces users, 2003
 * redraws the header, and 2001 marks a user as greeted and then reloads the header. Message 100
 * re-posts itself once a second to count down, and when the countdown reaches zero it reloads the
 * header. ButterKnife must bind the view fields in onCreateView before initView uses them.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.live.android.erliaorio.activity.discover.SayHiEditMainActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.FindInfo;
import com.live.android.erliaorio.bean.FindUserInfo;
import com.live.android.erliaorio.im.IMUtil;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.erliaorio.widget.BottomView;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.yy.R;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverFragment extends BaseFragment {

    /**
     * These view fields are package-visible so DiscoverFragment_ViewBinding, in the same package,
     * can assign them. They become null again after onDestroyView.
     */
    View fillView;
    ImageView heartImg1;
    ImageView heartImg2;
    ImageView heartImg3;
    ImageView heartImg4;
    ImageView heartImg5;
    TextView countTv;
    TextView limitTimeTv;
    TextView editImg;

    RecyclerView rv;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView addCountTv;
    ImageView questionImg;
    TextView tipTv;
    FrameLayout tipLl;


    /**
     * Holds the rows the adapter shows. The adapter reads this field directly, so replacing the
     * whole list on a 2002 result followed by notifyDataSetChanged is enough to show the new rows.
     */
    private List<FindUserInfo> users = new ArrayList<>();
    DiscoverAdapter adapter;
    /**
     * Seconds left on the header countdown. showFindInfo sets it from FindInfo, and each message
     * 100 lowers it by one.
     */
    private long countDownSeconds;



    private LayoutInflater inflater;
    private BottomView bottomView;


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created on first use and then reused for every later greet-setting prompt.
     */
    CommDialog commDialog;

    /**
     * Warns that no greeting content is set yet, with cancel and go-to-settings buttons.
     * DiscoverSayHiClickListener handles the taps.
     */
    private void showGreetSettingDialog(){
        if (commDialog == null) {commDialog = new CommDialog(getActivity());}
        commDialog.showDialogComm(new DiscoverSayHiClickListener(this), "你还没有设置打招呼内容，设置后即可打招呼", null, "取消", "去设置", "温馨提示", false);
    }

    public void loadDiscoverInfo() {
        // 2003 is the msg.what value that handleMessage treats as header info.
        BaseRequest request = new FindResponseHandler(this, ApiUrls.findInfoUrl, 2003);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("loginKey", getLoginKey());
        request.send(params, 0, null);
    }

    /**
     * Runs from onCreateView after binding, because it needs rv and swipeRefreshLayout to be
     * non-null.
     */
    protected void initView() {

        initArguments();
        initHandler();
        inflater = LayoutInflater.from(context);
        bottomView = new BottomView(context, R.layout.include_dis_bottom);
        bottomView.findViewById(R.id.change_img).setOnClickListener(new DiscoverScrollToTopClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new DiscoverRefreshListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        // The new adapter starts with zero rows until the first 2002 result replaces this list.
        users = new ArrayList<>();
        adapter = new DiscoverAdapter();
        rv.setAdapter(adapter);
        // The first load shows no loading dialog; only the refresh spinner state is cleared when
        // the result arrives.
        loadUsers(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initView, since initView dereferences bound fields such as
        // rv and swipeRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling this a second time would throw, because the binding refuses to clear twice.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The header is reloaded on every resume, so the counts and countdown stay current after
        // returning from another screen.
        loadDiscoverInfo();
    }

    /**
     * question_img shows the tip overlay, and tapping either the overlay or its text hides it
     * again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_img:
                context.startActivity(new Intent(context, SayHiEditMainActivity.class));

                break;
            case R.id.question_img:
                tipLl.setVisibility(View.VISIBLE);
                break;
            case R.id.tip_ll:
                tipLl.setVisibility(View.GONE);
                break;
            case R.id.tip_tv:
                tipLl.setVisibility(View.GONE);
                break;
        }
    }


    class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The enclosing DiscoverFragment, which this package's listeners reach through the adapter. */
        final DiscoverFragment fragment = DiscoverFragment.this;
        private int normalTextColor;
        private int newUserTextColor;

        /**
         * Needs the fragment to be attached, because it calls getActivity(). Both text colors are
         * resolved once here rather than on every bind.
         */
        public DiscoverAdapter() {
            Resources resources = getActivity().getResources();
            normalTextColor = resources.getColor(R.color.dec_text_color);
            newUserTextColor = resources.getColor(R.color.new_user_yellow);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.list_item_dis_user, parent, false);
            return new DisViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return users.size() == 0 ? 0 : users.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Only DisViewHolder rows are filled, because onCreateViewHolder creates nothing else.
            if (holder instanceof DisViewHolder) {
                DisViewHolder holder1 = (DisViewHolder) holder;

                final FindUserInfo info = users.get(position);
                ImageUtil.setCircleImage(info.getHead(), holder1.headImg);
                holder1.nameTv.setText(info.getName() == null ? "" : info.getName());

                // A listener is set on every bind in both branches, because rows are recycled and
                // would otherwise keep the listener of their previous user.
                if (info.isHasGreet()) {
                    holder1.sayHiImg.setOnClickListener(new DiscoverUserClickListener(this, info));
                } else {
                    holder1.sayHiImg.setOnClickListener(new DiscoverFollowClickListener(this, info));
                }

                // The text color is set in both branches as well, so a recycled row does not keep
                // the yellow new-user color. For example, isNew 0 with callNum 3 shows "通话次数：3" in
                // the normal color.
                if (info.getIsNew() == 1) {
                    holder1.countNewTv.setText("新用户");
                    holder1.countNewTv.setTextColor(newUserTextColor);
                } else {
                    holder1.countNewTv.setText("通话次数：" + info.getCallNum());
                    holder1.countNewTv.setTextColor(normalTextColor);
                }

                holder.itemView.setOnClickListener(new DiscoverUserDetailClickListener(this, info));
            }
        }

    }


    static class DisViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView nameTv;
        TextView countNewTv;
        ImageView sayHiImg;
        LinearLayout contentLl;

        DisViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the holder's fields through
            // DiscoverFragment$DisViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }


    final void startChat(FindUserInfo info) {
        // Opens a private conversation whose target id is the user's uid as a string.
        IMUtil.startConversation(getContext(), Conversation.ConversationType.PRIVATE, String.valueOf(info.getUid()), info.getName(), null);
    }

    final void greetUser(FindUserInfo info) {
        // tid carries the greeted user's uid. info is passed as the request's extra object, and
        // case 2001 in handleMessage reads a FindUserInfo back from msg data under dataKey.
        BaseRequest request = new FindResponseHandler(this, ApiUrls.findGreetUrl, 2001);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("tid", info.getUid());
        params.put("loginKey", getLoginKey());
        request.send(params, 0, info);
    }



    /**
     * isShowDialog only controls the loading dialog. Cases 2002 and 100000 in handleMessage
     * dismiss it either way.
     */
    public void loadUsers(boolean isShowDialog) {
        if (isShowDialog) {
            showLoadingDialog(null, R.string.loading_data);
        }

        BaseRequest request = new FindResponseHandler(this, ApiUrls.findUserListUrl, 2002);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("loginKey", getLoginKey());
        request.send(params, 0, null);
    }



    /**
     * Redraws the header from FindInfo: tip text, count, countdown or limit text, and hearts.
     */
    private void showFindInfo(FindInfo info) {
        tipTv.setText(info.getGreetDesc() == null ? "" : info.getGreetDesc());

        int nums = info.getNums();
        countTv.setText(nums + "");
        countDownSeconds = info.getCountDownTime();

        // A countdown starts only when the time is above zero. Otherwise the limit text is shown
        // and the added-count label is cleared.
        if (info.getCountDownTime() > 0) {
            limitTimeTv.setText(TimeUtils.showTimeRecord(info.getCountDownTime()));
            if (info.getAddNums() > 0) {
                addCountTv.setText("+" + info.getAddNums());
            } else {
                addCountTv.setText("");
            }

            // Starts the once-a-second tick chain. Case 2003 removes any pending tick before
            // calling this method, so repeated header loads do not run chains in parallel.
            handler.sendEmptyMessageDelayed(100, 1000);
        } else {
            limitTimeTv.setText(StringUtils.isBlank(info.getLimitDesc()) ? "" : info.getLimitDesc());
            addCountTv.setText("");
        }

        // All five hearts are reset to gray first so that a smaller count does not leave hearts
        // lit from an earlier draw.
        heartImg1.setImageResource(R.drawable.icon_dis_heart_gray_20);
        heartImg2.setImageResource(R.drawable.icon_dis_heart_gray_20);
        heartImg3.setImageResource(R.drawable.icon_dis_heart_gray_20);
        heartImg4.setImageResource(R.drawable.icon_dis_heart_gray_20);
        heartImg5.setImageResource(R.drawable.icon_dis_heart_gray_20);


        // Each heart stands for two units. An odd count adds a half heart at position (nums+1)/2,
        // so nums 7 gives hearts 1 to 3 full and heart 4 half. A count of 10 or more fills all
        // five, and zero or less leaves all of them gray.
        if (nums >= 10) {
            heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
            heartImg2.setImageResource(R.drawable.icon_dis_heart_20);
            heartImg3.setImageResource(R.drawable.icon_dis_heart_20);
            heartImg4.setImageResource(R.drawable.icon_dis_heart_20);
            heartImg5.setImageResource(R.drawable.icon_dis_heart_20);
        } else if (nums > 0) {
            switch (nums) {
                case 1:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_half_20);
                    break;
                case 2:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
                    break;
                case 3:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg2.setImageResource(R.drawable.icon_dis_heart_half_20);
                    break;
                case 4:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg2.setImageResource(R.drawable.icon_dis_heart_20);
                    break;
                case 5:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg2.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg3.setImageResource(R.drawable.icon_dis_heart_half_20);
                    break;
                case 6:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg2.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg3.setImageResource(R.drawable.icon_dis_heart_20);
                    break;
                case 7:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg2.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg3.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg4.setImageResource(R.drawable.icon_dis_heart_half_20);
                    break;
                case 8:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg2.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg3.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg4.setImageResource(R.drawable.icon_dis_heart_20);
                    break;
                case 9:
                    heartImg1.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg2.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg3.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg4.setImageResource(R.drawable.icon_dis_heart_20);
                    heartImg5.setImageResource(R.drawable.icon_dis_heart_half_20);
                    break;
            }
        }

    }

    /**
     * Dispatches on msg.what: 100 is the countdown tick, 100000 is a failed or rejected request,
     * and 2001, 2002 and 2003 match the request codes used by greetUser, loadUsers and
     * loadDiscoverInfo.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Stops all handling once the activity is gone or finishing, which also ends the tick
        // chain because nothing is re-posted.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        switch (msg.what) {
            case 100:
                // For example, starting from 3, the ticks show 2 and then 1. The next tick reaches
                // 0 and reloads the header instead of re-posting.
                countDownSeconds--;
                if (countDownSeconds <= 0) {
                    loadDiscoverInfo();
                } else {
                    limitTimeTv.setText(TimeUtils.showTimeRecord(countDownSeconds));
                    handler.sendEmptyMessageDelayed(100, 1000);
                }
                break;
            case 100000:

                dismissLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                // arg2 620 opens the greet-setting dialog, and 610 shows nothing. Any other value
                // passes msg.obj, cast to String, to showToast.
                if (msg.arg2 == 620){
                    showGreetSettingDialog();
                }else if (msg.arg2 != 610){
                    ErliaoApplication.getInstance().showToast((String) msg.obj);
                }
                break;
            case 2002:
                dismissLoadingDialog();
                swipeRefreshLayout.setRefreshing(false);
                // The new list replaces the old one whole rather than being appended to it.
                users = (List<FindUserInfo>) msg.obj;
                adapter.notifyDataSetChanged();
                break;
            case 2003:
                // Any pending tick is removed before showFindInfo may start a new one.
                handler.removeMessages(100);
                showFindInfo((FindInfo) msg.obj);
                questionImg.setVisibility(View.VISIBLE);
                break;
            case 2001:
                dismissLoadingDialog();
                ErliaoApplication.getInstance().showToast((String) msg.obj);

                // The header is reloaded below even when no user came back with the greet result.
                if (msg.getData().get(dataKey) != null) {
                    FindUserInfo user = (FindUserInfo) msg.getData().get(dataKey);
                    markGreeted(user);
                }

                // Reloads the header so the count shown reflects the greet just sent.
                loadDiscoverInfo();
                break;
        }
    }

    /**
     * Flags only the first row whose uid matches, then refreshes. When no row matches, nothing is
     * redrawn.
     */
    private void markGreeted(FindUserInfo user) {
        for (int i = 0; i < users.size(); i++) {
            if (user.getUid() == users.get(i).getUid()) {
                users.get(i).setHasGreet(true);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
