/*
 * Shows a paged, pull-to-refresh list of female users, with voice and video quick-match entries,
 * greeting actions and a come-back reward dialog. Each network request passes a code: 2023 for the
 * list, 2001 for a greeting, 2036 for a match and 2035 for the reward. handleMessage dispatches on
 * those same codes, and code 100000 is split further by arg1 and arg2. The page field is the
 * shared paging cursor: requestFemaleUsers increments it, and handleMessage treats page 1 as a
 * fresh load.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.activity.discover.FemaleMatcherActivity;
import com.live.android.erliaorio.activity.discover.SayHiEditMainActivity;
import com.live.android.erliaorio.activity.voice.VoiceMainActivity;
import com.live.android.erliaorio.adapter.MaleDiscoverAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.FemaleUser;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.net.response.ForwardResponseHandler;
import com.live.android.erliaorio.net.response.SimpleJsonRequest;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.widget.dialog.BackHomeRewardDialog;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.MatchingDialog;
import com.live.android.yy.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MaleDiscoverFragment extends BaseFragment {

    LinearLayout llMatch;
    TextView tvRandomNumVoice;
    TextView tvRandomNumVideo;
    TextView tvEditImg;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvUser;

    int pendingCount;
    /**
     * Starts at 0, so the first request sends page 1.
     */
    int page = 0;
    /**
     * Becomes false once a page comes back empty.
     */
    boolean hasMore = true;

    private UserBaseInfo userInfo;
    LinearLayoutManager layoutManager;
    MaleDiscoverAdapter adapter;
    CommDialog commDialog;
    MatchingDialog voiceMatchDialog;
    MatchingDialog videoMatchDialog;
    private BackHomeRewardDialog rewardDialog;


    /**
     * The pre-increment means successive calls send pages 1, 2, 3 and so on. Reloading from the
     * top needs page reset to 0 first, because handleMessage clears the list only when page is 1.
     */
    final void requestFemaleUsers(){
        BaseRequest req = new FindResponseHandler(this, ApiUrls.greetListUrl, 2023);
        HashMap<String, Object> params = new HashMap<>();
        params.put("gender", 1);
        params.put("page", ++this.page);
        req.send(params, 2023, null);
    }

    /**
     * One CommDialog is reused. It is shown when a reply arrives with code 100000 and arg2 620.
     */
    private void showNoSettingDialog() {
        if (commDialog == null){
            commDialog = new CommDialog(getActivity());
        }
        commDialog.showDialogComm(new MaleDiscoverSayHiClickListener(this),
                "你还没有设置打招呼内容，设置后即可打招呼", null, "取消", "去设置", "温馨提示", false);
    }

    /**
     * userInfo starts as the stored profile and is replaced by the matched user once a 2036 reply
     * is parsed. Whichever is current at call time is passed on.
     */
    public void openVoiceMain(){
        Intent intent = new Intent(getContext(), VoiceMainActivity.class);
        intent.putExtra("fromAsk", true);
        intent.putExtra("userBaseInfo", userInfo);
        startActivity(intent);
    }

    public void openCallMain(){
        Intent intent = new Intent(getContext(), CallMainActivity.class);
        intent.putExtra("fromAsk", true);
        intent.putExtra("userBaseInfo", userInfo);
        startActivity(intent);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_male_discover;
    }


    protected void initView() {
        initHandler();
        userInfo = UserInfoSharedPreference.getUserInfo(getContext());
        adapter = new MaleDiscoverAdapter(getContext(),true);
        layoutManager = new LinearLayoutManager(getContext());
        rvUser.setLayoutManager(layoutManager);
        rvUser.setAdapter(adapter);
        // With no item animator, the notifyDataSetChanged calls below redraw rows without change
        // animations.
        rvUser.setItemAnimator(null);
        rvUser.addOnScrollListener(new MaleScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new MaleRefreshListener(this));
        // The first page is requested while the view is still being set up.
        requestFemaleUsers();

        adapter.setListener(new MaleDiscoverItemHandler(this));

        // Each label draws its own number, so the voice and video counts usually differ, for
        // example "137" and "182".
        String text = String.format(Locale.getDefault(), "%d 位女神等你聊天", randomCount());
        tvRandomNumVoice.setText(text);
        String text2 = String.format(Locale.getDefault(), "%d 位女神等你聊天", randomCount());
        tvRandomNumVideo.setText(text2);
    }

    public int randomCount() {
        // nextInt(101) returns 0 to 100, so the result falls between 100 and 200 inclusive: a draw
        // of 37 gives 137.
        return new Random().nextInt(101) + 100;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        // The stored value defaults to 0. The cast assumes it was saved as an Integer, and only a
        // positive amount shows the reward dialog.
        int comeBackAward = (int) SharedPreferencesUtil.getData(getContext(), "comeBackAward", 0);
        if (comeBackAward > 0) {
            rewardDialog = BackHomeRewardDialog.get().setAward(comeBackAward)
                    .setOnClickListener(new MaleRewardListener(this));
            rewardDialog.show(getChildFragmentManager());
        }

        return view;
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_match:
                startActivity(new Intent(getContext(), FemaleMatcherActivity.class));
                break;
            case R.id.edit_img:
                startActivity(new Intent(getContext(), SayHiEditMainActivity.class));
                break;
            case R.id.voice_match:
                // 语音速配
                if (ErliaoApplication.getInstance().isInRoom()){
                    ErliaoApplication.getInstance().showToast("正在通话中,请结束其他通话再进行尝试");
                    return;
                }
                PermissionRequester.requestVoice(getActivity(), new MaleDiscoverMatchCallback(this,getActivity()));
                break;
            case R.id.video_match:
                // 视频速配
                if (ErliaoApplication.getInstance().isInRoom()){
                    ErliaoApplication.getInstance().showToast("正在通话中,请结束其他通话再进行尝试");
                    return;
                }
                PermissionRequester.requestCameraGroup(getActivity(), new MaleDiscoverMatchResultCallback(this,getActivity()));
                break;
        }
    }


    /**
     * Sends the award to the server under code 2035, and that reply marks the reward dialog as
     * taken.
     */
    final void saveComeBackAward(int award) {
        BaseRequest req = new SimpleJsonRequest(this, ApiUrls.comeBackAwardUrl, 2035);
        HashMap<String, Object> params = new HashMap<>();
        params.put("comeBackAward", award);
        req.sendParams(params);
    }

    /**
     * Shows the loading dialog that the 2001 reply dismisses. The FemaleUser goes along with the
     * request, and the 2001 branch reads it back to mark that user as greeted.
     */
    final void sendGreeting(FemaleUser fu) {
        showLoadingDialog();
        BaseRequest req = new FindResponseHandler(this, ApiUrls.findGreetUrl, 2001);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUid());
        params.put("tid", fu.getUserSimple().getUid());
        params.put("loginKey", getLoginKey());
        req.send(params, 0, fu);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs before the switch, so while page is 1 any reply stops the refresh spinner,
        // including errors.
        if (this.page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        }
        switch (msg.what) {
            case 2023:
                @SuppressWarnings("unchecked")
                List<FemaleUser> list = (List<FemaleUser>) msg.obj;
                // A null list is ignored and leaves hasMore unchanged. On page 1 the old rows are
                // cleared and the view scrolls to the top, while later pages just append. For
                // example, an empty page 3 sets hasMore false.
                if (list != null) {
                    if (this.page == 1) {
                        adapter.clear();
                    }
                    adapter.addUsers(list);
                    adapter.notifyDataSetChanged();
                    if (this.page == 1) {
                        rvUser.scrollToPosition(0);
                    }
                    this.hasMore = list.size() != 0;
                }
                break;
            case 2001: // 打招呼成功
                dismissLoadingDialog();
                ErliaoApplication.getInstance().showToast("打招呼成功");
                Object obj = msg.getData().get(dataKey);
                if (obj != null) {
                    FemaleUser fu = (FemaleUser) msg.getData().get(dataKey);
                    adapter.markGreeted(fu);
                    adapter.notifyDataSetChanged();
                }
                break;
            // arg2 620 means no greeting text is set, so the setup dialog opens. arg1 2036 means a
            // failed match, whose text is handed to a runnable after two seconds. Anything else is
            // shown as a toast.
            case 100000:
                if (msg.arg2 == 620) {
                    //未设置打招呼内容
                    showNoSettingDialog();
                } else if (msg.arg1 == 2036) {
                    String matchingText = String.valueOf(msg.obj);
                    handler.postDelayed(new MaleDiscoverDismissRunnable(this, matchingText), 2000);
                } else {
                    String text = String.valueOf(msg.obj);
                    ErliaoApplication.getInstance().showToast(text);
                }
                break;
            // Parses the matched user from the "user" key and posts the refresh runnable one
            // second later. A missing key is caught and shown as a match-failure toast.
            case 2036:
                JSONObject json = (JSONObject) msg.obj;
                try {
                    userInfo = GsonTools.fromJson(json.get("user").toString(), UserBaseInfo.class);
                    handler.postDelayed(new MaleDiscoverRefreshRunnable(this), 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErliaoApplication.getInstance().showToast("匹配失败，请重新尝试");
                }
                break;
            case 2035:
                if (rewardDialog != null) {
                    rewardDialog.takeRewardSuccess();
                }
                break;
        }
    }

    final void requestCall(int callType) {
        BaseRequest req = new ForwardResponseHandler(this, ApiUrls.matchesCallUrl, 2036);
        HashMap<String, Object> params = new HashMap<>();
        // The current time in milliseconds is sent as callTimeId. The reply comes back under code
        // 2036.
        params.put("callTimeId", System.currentTimeMillis());
        params.put("callType", callType);
        req.sendParams(params);
    }

}
