/*
 * Registration step where a new user picks a gender and may enter an invite code before the
 * profile is submitted. onCreate reads a UserDetailInfo from the intent extras, defaults gender 0
 * to 1, and asks ShareTrace for install data. For certain channels it also shows a mask and a
 * loading dialog, and the install listener then clicks Next on its own. submitRegister posts the
 * profile to ApiUrls.updateAskUrl with request code 1601. onHandleMessage then stores the returned
 * user and routes either to WelcomeActivity or to UserInfoEditActivity. Back-key presses are
 * consumed, so back does not dismiss this step.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.activity.me.UserInfoEditActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.bean.UserLabelInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectGenderActivity extends BaseActivity {

    ImageButton leftImg;
    TextView titleTv;
    ImageView maleImg;
    ImageView femaleImg;
    EditText inviteEt;

    /**
     * Registration profile taken from the "userInfo" extra. The gender buttons edit its user in
     * place, and its fields make up the submit payload.
     */
    UserDetailInfo userInfo;
    //邀请码
    String inviteCode;

    /**
     * Overlay shown on auto-next and YY_GH_W channels while install data is being fetched.
     */
    FrameLayout flMask;
    //是否是自动下一步的渠道
    boolean autoNextChannel;
    //是否是 YY_GH_W 渠道
    boolean yyGhChannel;
    /**
     * The install listener calls performClick on this button, so those channels submit without any
     * user input.
     */
    Button btnNext;

    private List<UserLabelInfo> labels = new ArrayList<>();
    private List<UserLabelInfo> selectedLabels = new ArrayList<>();

    /**
     * Hides the back button and sets the title; onCreate calls this after the views are bound.
     */
    @Override
    public void onBaseReady() {
        super.onBaseReady();
        leftImg.setVisibility(View.GONE);
        titleTv.setText("选择性别");
    }

    /**
     * A back-key down returns false without calling super, so the activity never sees it. Other
     * keys, and any exception thrown while checking, fall through to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                //重写掉返回逻辑
                return false;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } catch (Exception e) {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);
        ButterKnife.bind(this);
        adjustStatusBar(true);

        onBaseReady();

        initHandler();

        // Both checks run here partly for their side effect: they cache autoNextChannel and
        // yyGhChannel, which the install listener reads later. Because || short-circuits,
        // yyGhChannel is not computed here when the auto-next check is already true.
        if (isAutoNextChannel() || isYyGhChannel()) {
            flMask.setVisibility(View.VISIBLE);
            showLoadingDialog("正在初始化数据....", 0);
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            userInfo = (UserDetailInfo) getIntent().getExtras().get("userInfo");
        }

        // Without a profile there is nothing to show or submit, so the screen closes immediately
        // and skips the ShareTrace request.
        if (userInfo == null) {
            finish();
            return;
        }
        // Gender 0 is treated as unset and defaulted to 1, so updateGenderSelection starts with
        // the male image selected.
        if (userInfo.getUser().getGender() == 0) {
            userInfo.getUser().setGender(1);
        }
        updateGenderSelection();
        // Install data is requested only once userInfo is known to be non-null. This matters
        // because the listener may click Next, which reads userInfo.
        onCreateExtra();
    }

    private void onCreateExtra() {
        ShareTrace.getInstallTrace(new SelectGenderInstallListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only YY builds can match, and the result is also cached in yyGhChannel. Since contains is
     * used, any channel that includes "YY_GH_W" counts.
     */
    private boolean isYyGhChannel() {
        String channel = CommTool.getChannel(this);
        if (MJBUtil.isYYApp()) {
            yyGhChannel = channel.contains("YY_GH_W");
            return yyGhChannel;
        }
        return false;
    }

    /**
     * Matches channel substrings per app flavor and caches the result in autoNextChannel. An empty
     * channel returns false and leaves the field unchanged. For Erliao, "TT_M" alone does not
     * match but "TT_M_2" does, and any channel containing "KS" matches.
     */
    private boolean isAutoNextChannel() {

        String channel = CommTool.getChannel(this);
        if (TextUtils.isEmpty(channel)) return false;
        if (MJBUtil.isErliaoApp()) {
            autoNextChannel = channel.contains("KS") || (channel.contains("TT_M") && !channel.equals("TT_M"));
            return autoNextChannel;
        } else if (MJBUtil.isHualianApp()) {
            autoNextChannel = channel.contains("FL_TTM") || channel.contains("FL_KS");
            return autoNextChannel;
        } else if (MJBUtil.isYYApp()) {
            //yy官方渠道、歌会渠道、邀请渠道
            autoNextChannel = channel.contains("YY_GH_M") || channel.contains("INVITE") || channel.contains("TTM") || channel.contains("YY_SD");
            return autoNextChannel;
        }
        return false;
    }

    /**
     * Wake-up data from a new intent goes to the wake-up listener, which only logs it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShareTrace.getWakeUpTrace(intent, wakeUpListener);
    }

    /**
     * The male image writes gender 1 and the female image writes 2, each followed by a refresh of
     * the selection. Tapping the content area hides the keyboard opened for the invite field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.male_img:
                userInfo.getUser().setGender(1);
                updateGenderSelection();
                break;
            case R.id.female_img:
                userInfo.getUser().setGender(2);
                updateGenderSelection();
                break;
            case R.id.next_btn:
                submitRegister();
                break;
            case R.id.content_ll:
                CommTool.closeKeyBord(this, inviteEt);
                break;
        }
    }

    /**
     * Any gender other than 1 shows female as selected.
     */
    private void updateGenderSelection() {
        if (userInfo.getUser().getGender() == 1) {
            maleImg.setSelected(true);
            femaleImg.setSelected(false);
        } else {
            maleImg.setSelected(false);
            femaleImg.setSelected(true);
        }
    }

    /**
     * loadingVisible blocks a second submit while one is in flight, including a repeated
     * performClick from the install listener.
     */
    private void submitRegister() {
        if (loadingVisible) return;
        showBlockingLoading(R.string.loading_data, null);
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.updateAskUrl, 1601);
        HashMap<String, Object> par = new HashMap<>();
        par.put("birthday", userInfo.getUser().getBirthday());
        par.put("age", userInfo.getUser().getAge());
        // Channel rules override the user's choice: YY_GH_W sends 2, auto-next channels send 1,
        // and all other channels send the picked gender. Calling the checks here also refreshes
        // the cached flags.
        if (isYyGhChannel()) par.put("gender", 2);
        else if (isAutoNextChannel())
            par.put("gender", 1);
        else
            par.put("gender", userInfo.getUser().getGender());
        par.put("head", userInfo.getUser().getHead());
        par.put("uid", userInfo.getUser().getUid());
        par.put("loginKey", userInfo.getLoginKey());
        par.put("name", userInfo.getUser().getName());
        par.put("starSign", userInfo.getUser().getStarSign());
        // Input is trimmed, so text made only of spaces becomes empty and no inviteCode key is
        // sent.
        String invite = inviteEt.getText().toString().trim();

        //如果是邀请的渠道 ,取应该渠道的邀请码,否则取 输入框最后的
        if (!TextUtils.isEmpty(inviteCode)) par.put("inviteCode", inviteCode);
        else if (!TextUtils.isEmpty(invite)) par.put("inviteCode", invite);
        baseRequest.send(par, userInfo.getUser().getAge(), userInfo.getUser().getBirthday());
    }

    /**
     * Kept as a field so every onNewIntent call reuses the same listener instance.
     */
    private ShareTraceWakeUpListener wakeUpListener = new SelectGenderWakeUpListener(this);

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (isFinishing()) return;
        int what = msg.what;
        if (what == 1601) {
            UserDetailInfo checkUserInfo = (UserDetailInfo) msg.obj;
            UserInfoSharedPreference.saveUserInfoLoginRegister(SelectGenderActivity.this, (UserDetailInfo) msg.obj);
            UserInfoSharedPreference.saveUserInfoString(SelectGenderActivity.this, "show_new", checkUserInfo.getShowNew());
            resetLoadingState();
            navigateAfterLogin(checkUserInfo);
        } else if (what == 100000) {
            // For what 100000, obj is a String that is shown as a toast once the loading state is
            // cleared.
            resetLoadingState();
            String resultStr = (String) msg.obj;
            ErliaoApplication.getInstance().showToast(resultStr);
        }
    }

    /**
     * A stored, non-blank device token is sent first, together with the user id and login key. A
     * stored gender of 1, which is also the default when none is stored, leads to WelcomeActivity.
     * Any other gender opens the profile editor.
     */
    private void navigateAfterLogin(UserDetailInfo checkUserInfo) {
        String device_token = AppConfigSharedPreferences.getAppInfoString(ErliaoApplication.getInstance(), "device_token", "");
        if (!StringUtils.isBlank(device_token)) {
            ErliaoApplication.getInstance().sendPushToken(getUserId2(), device_token, getLoginKey());
        }

        int gender = UserInfoSharedPreference.getUserInfoInt(this, "gender", 1);
        if (gender == 1) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            // An elseKeyword event is posted on EventBus before this screen finishes; the editor
            // path does the same.
            MessageEvent event = new MessageEvent();
            event.setMessageEventCode(KeywordTokens.elseKeyword);
            EventBus.getDefault().post(event);
            finish();
        } else {
            openUserInfoEdit(checkUserInfo);
        }
    }

    /**
     * Passes the server-returned user, a fromLogin flag and its photo list to the editor. The list
     * is cast to Serializable so it can travel as an intent extra.
     */
    private void openUserInfoEdit(UserDetailInfo checkUserInfo) {
        Intent intent = new Intent(SelectGenderActivity.this, UserInfoEditActivity.class);
        intent.putExtra("userBaseInfo", checkUserInfo.getUser());
        intent.putExtra("fromLogin", true);
        intent.putExtra("urls", (Serializable) checkUserInfo.getPhoteList());
        startActivity(intent);
        MessageEvent event = new MessageEvent();
        event.setMessageEventCode(KeywordTokens.elseKeyword);
        EventBus.getDefault().post(event);
        finish();
    }
}
