/*
 * Login entry screen: it plays a background video, gates each login option behind the user
 * agreement, and turns third-party authorization results into a server login. Third-party results
 * arrive as events or callbacks and are fed into the handler as numbered messages, which
 * onHandleMessage drives. Message 25 stores the auth token and fetches a union id, messages 1 and
 * 120 call loginThirdParty, and the 1002 and 2008 replies send the user to gender selection or the
 * main screen. A one-time boot request records the install state in preferences. Ban and kick
 * notices passed in the launching intent are shown as dialogs.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.AgreeActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.EventCode;
import com.live.android.erliaorio.share.AuthToken;
import com.live.android.erliaorio.share.QqShareHelper;
import com.live.android.erliaorio.share.ResultCallback;
import com.live.android.erliaorio.bean.ForbidInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.BootRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.login.LoginManager;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.CustomVideoView;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.ForbidDialog;
import com.live.android.erliaorio.wxapi.WXEntryActivity;
import com.live.android.yy.R;

import java.util.HashMap;

import com.live.android.erliaorio.utils.LogDataUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginGuideActivity extends WXEntryActivity implements ResultCallback {

    /**
     * View fields are filled when ButterKnife.bind runs in onCreate, so they are null before that
     * call.
     */
    CustomVideoView videoView;
    TextView login_agree_tv;
    TextView tvOneKeyLogin;
    CheckBox cbAgree;
    FrameLayout ivWechatLogin;
    ImageView ivBg;

    private CommDialog kickDialog;
    private ForbidDialog forbidDialog;

    /**
     * Consulted by initHandler2 for the one-key and other-login buttons, while the WeChat and
     * password buttons read cbAgree directly; it starts true.
     */
    boolean agreed = true;

    /**
     * Token stored by message 25 and read back by message 1 for its open id and access token, so
     * message 1 depends on a prior message 25.
     */
    private AuthToken loginResult;
    private QqShareHelper authHelper;

    private final int loginTimeoutSeconds = 120;

    /**
     * Returns the agreed flag, showing a toast that asks the user to tap agree when it is false.
     */
    private boolean initHandler2() {
        if (agreed) {
            return true;
        } else {
            ErliaoApplication.getInstance().showToast("请点击同意用户协议");
            return false;
        }
    }

    /**
     * Starts the one-key login through LoginManager; the outcome goes to
     * LoginGuideOneKeyLoginListener.
     */
    private void postShareEvent() {
        LoginManager.getInstance().login(new LoginGuideOneKeyLoginListener(this));
    }

    /**
     * Sends the boot request with request code 2012, the same number onHandleMessage uses to
     * record the first-install state.
     */
    private void requestInstallState() {
        String url = ApiUrls.idfaBootUrl;
        new BootRequest(this, url, 2012).send(new HashMap<>(), 0, null);
    }

    /**
     * Runs the exchange on a separate thread; the value passed in is the code carried by the
     * WECHAT_LOGIN_CODE event.
     */
    private void startLoginTask(String openId) {
        new WeChatAccessTokenThread(this, openId).start();
    }

    /**
     * Registers the saved device token for push only when one exists, then opens MainActivity as
     * the root of a fresh task so Back cannot return here, and finishes.
     */
    private void gotoMainActivity() {
        String token = AppConfigSharedPreferences.getAppInfoString(ErliaoApplication.getInstance(), "device_token", "");
        if (!StringUtils.isBlank(token)) {
            ErliaoApplication.getInstance().sendPushToken(getUserId2(), token, getLoginKey());
        }
        Intent main = new Intent(this, MainActivity.class);
        main.putExtra("from", "login");
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        finish();
    }

    /**
     * If the text is not valid JSON, forbidInfo stays null and nothing is shown; if parseInfo
     * throws afterwards, the partly filled object is still shown because it was assigned first.
     */
    final void parseForbidInfo(String info) {
        ForbidInfo forbidInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(info);
            forbidInfo = new ForbidInfo();
            forbidInfo.parseInfo(jsonObject);
        } catch (Exception ex) {
        }
        if (forbidInfo == null) {
            return;
        }
        showForbidDialog(forbidInfo);
    }

    @Override
    public void handleErrorInfo(String errorMsg, Object obj, int requestCode, int erroCode, int errorHint, int who) {
        super.handleErrorInfo(errorMsg, obj, requestCode, erroCode, errorHint, who);
        // The reaction to the failed request runs on the UI thread through LoginGuideRunnable,
        // which gets the request code and error message.
        runOnUiThread(new LoginGuideRunnable(this, requestCode, errorMsg));
    }

    /**
     * Called from onCreate after ButterKnife.bind because it uses the bound views; it underlines
     * the agreement link, sizes the video and points it at a raw resource of this package.
     */
    @Override
    public void onTransReady() {
        super.onTransReady();
        login_agree_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Aligning to all four parent edges together with MATCH_PARENT makes the video cover the
        // whole parent.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(params);
        videoView.setOnCompletionListener(new LoginGuideVideoCompletionListener(this));
        videoView.setOnPreparedListener(new LoginGuidePreparedListener(this));
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131689473");
        videoView.setVideoURI(uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the object from authHelper.getTencent() so its
        // authorization can complete; skipped when no helper exists.
        if (authHelper != null && authHelper.getTencent() != null) {
            authHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_activity_login_guide);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so a destroyed screen stops receiving events.
        EventBus.getDefault().register(this);
        adjustStatusBar(false);
        initHandler();
        onTransReady();
        // A ForbidInfo passed in the extras is shown at once in the ban dialog.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("forbidInfo") != null) {
                showForbidDialog((ForbidInfo) getIntent().getExtras().get("forbidInfo"));
            }
        }
        // The kick extra shows a one-button notice that the account was signed in on another
        // phone.
        if (getIntent().getBooleanExtra("kick", false)) {
            kickDialog = new CommDialog(this);
            kickDialog.showOneButtonDialog("你的帐号已在另外一台手机登录，请确认是否为本人操作。如非本人操作请尽快登录修改密码。", "确定", "帐号异常登录退出", null);
        }
        cbAgree.setOnCheckedChangeListener(new LoginGuideAgreementCheckListener(this));
        // 设置bg
        if (MJBUtil.isCloseVideoBackground(this)) {
            ivBg.setVisibility(View.VISIBLE);
        } else {
            ivBg.setVisibility(View.GONE);
        }

        if (MJBUtil.isHPApp()) {
            tvOneKeyLogin.setVisibility(View.GONE);
        }

        // On the YY_SD channel the agreement box starts unchecked, so WeChat and password login
        // refuse until the user ticks it.
        String channelName = MJBUtil.getChannelName(this);
        if (channelName.equals("YY_SD")) {
            cbAgree.setChecked(false);
        }

        checkFirstInstall(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // The WeChat code arrives as an event and starts the token exchange; FINISH_LOGIN closes
        // this screen.
        if (event.getMessageEventCode() == EventCode.WECHAT_LOGIN_CODE) {
            String code = (String) event.getMessageEventObject();
            startLoginTask(code);
        } else if (event.getMessageEventCode() == EventCode.FINISH_LOGIN) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the background video each time the screen returns to the foreground.
        videoView.start();
    }

    /**
     * Click handler named in the binding's descriptions. WeChat and password login check cbAgree,
     * one-key and other-login check the agreed flag, and the two agreement links open
     * AgreeActivity with 0 for login_agree_tv and 1 for tv_privacy_agree; ids without a case, such
     * as agree_ll, do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat_login:
                if (cbAgree.isChecked()) {
                    sendLoginRequest();
                } else {
                    ErliaoApplication.getInstance().showToast("请勾选同意下方用户协议和隐私协议");
                }
                break;
            case R.id.login_pwd:
                if (cbAgree.isChecked()) {
                    startActivity(new Intent(this, LoginPwdActivity.class));
                } else {
                    ErliaoApplication.getInstance().showToast("请勾选同意下方用户协议和隐私协议");
                }
                break;
            case R.id.login_agree_tv:
                AgreeActivity.start(this, 0);
                break;
            case R.id.tv_privacy_agree:
                AgreeActivity.start(this, 1);
                break;
            case R.id.tv_one_key_login:
                if (initHandler2()) {
                    postShareEvent();
                } else {
                    ErliaoApplication.getInstance().showToast("请勾选下方用户协议");
                }
                break;
            case R.id.tv_other_login:
                if (initHandler2()) {
                    startActivity(new Intent(this, LoginCodeActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks graph.qq.com for the token's identifiers with unionid=1; the call is enqueued on
     * OkHttp's threads and WeChatLoginCallback handles the reply. A new OkHttpClient is built for
     * each call.
     */
    private void fetchQqUnionId(String accessToken) {
        String url = "https://graph.qq.com/oauth2.0/me?access_token=" +
                accessToken +
                "&unionid=1";
        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new WeChatLoginCallback(this));
    }

    /**
     * The boot request goes out only while FIRST_INSTALL is unset (-1). Case 2012 saves 1 only
     * when the server answers state true, so a false answer keeps -1 and the request repeats on
     * every later onCreate.
     */
    private void checkFirstInstall(Context com) {
        int state = (Integer) SharedPreferencesUtil.getData(com, "FIRST_INSTALL", -1);
        LogDataUtils.printlnDataAll("request boot ? state: " + state);
        if (state == -1) {
            requestInstallState();
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Messages that arrive after finish() are dropped so nothing is started from a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            // Carries a JSON string. Only when both openid and access_token are non-blank does it
            // log in with source type 1; a null object, a parse failure or a blank field all show
            // the same auth-failure toast.
            case 120:
                if (msg.obj != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(String.valueOf(msg.obj));
                        String openId = jsonObj.optString("openid", "");
                        String accessToken = jsonObj.optString("access_token", "");
                        String unionId = jsonObj.optString("unionid", "");
                        if (!StringUtils.isBlank(openId) && !StringUtils.isBlank(accessToken)) {
                            loginThirdParty(1, openId, accessToken, unionId, null);
                        } else {
                            ErliaoApplication.getInstance().showToast("获取授权信息失败");
                        }
                    } catch (Exception e) {
                        ErliaoApplication.getInstance().showToast("获取授权信息失败");
                    }
                } else {
                    ErliaoApplication.getInstance().showToast("获取授权信息失败");
                }
                break;
            // Union id in obj and client_id in the data bundle, combined with the open id and
            // token stored by message 25, log in with source type 2; the helper's resources are
            // then released.
            case 1:
                String unionId = (String) msg.obj;
                String clientId = msg.getData().getString("client_id", "");
                loginThirdParty(2, loginResult.getOpenId(), loginResult.getAccessToken(), unionId,
                        clientId);
                if (authHelper != null) {
                    authHelper.releaseResource(this);
                }
                break;
            // Keeps the token for message 1 and shows a loading dialog while the union id is
            // fetched.
            case 25:
                loginResult = (AuthToken) msg.obj;
                showLoadingDialog("正在加载数据..", R.string.loading_data);
                fetchQqUnionId(loginResult.getAccessToken());
                break;
            // Reply to loginByToken. A user who still has to choose a gender goes to
            // SelectGenderActivity and this screen finishes; otherwise the info is saved and the
            // main screen opens. A null reply only clears the loading state.
            case 2008:
                resetLoadingState();
                UserDetailInfo userDetailInfo = (UserDetailInfo) msg.obj;
                if (userDetailInfo == null) {
                    return;
                }
                if (userDetailInfo.isAsk()) {
                    //跳转到选择性别界面
                    Intent intent = new Intent(this, SelectGenderActivity.class);
                    intent.putExtra("userInfo", userDetailInfo);
                    startActivity(intent);
                    finish();
                } else {
                    //已经填写过性别，直接跳主页tab
                    UserInfoSharedPreference.saveUserInfoLoginRegister(this, userDetailInfo);
                    gotoMainActivity();
                }
                break;
            // Reply to loginThirdParty. Unlike 2008 the user info is saved before branching, and
            // the gender branch starts SelectGenderActivity without finishing this screen.
            case 1002:
                resetLoadingState();
                if (msg.obj != null) {
                    UserDetailInfo userInfo = (UserDetailInfo) msg.obj;
                    UserInfoSharedPreference.saveUserInfoLoginRegister(LoginGuideActivity.this, userInfo);
                    if (userInfo.isAsk()) {
                        Intent intent = new Intent(this, SelectGenderActivity.class);
                        intent.putExtra("userInfo", userInfo);
                        startActivity(intent);
                    } else {
                        //已经填写过性别，直接跳主页tab
                        gotoMainActivity();
                    }
                } else {
                    ErliaoApplication.getInstance().showToast("数据返回错误");
                }
                break;
            // Reply to the boot request; a missing state key is only logged, which leaves
            // FIRST_INSTALL unset.
            case 2012:
                JSONObject result = (JSONObject) msg.obj;
                try {
                    boolean isFirst = result.getBoolean("state");
                    if (isFirst) {
                        SharedPreferencesUtil.saveData(this, "FIRST_INSTALL", 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Logs in with a one-key token; the reply is handled as message 2008.
     */
    final void loginByToken(String token) {
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.fastLoginUrl, 2008);
        HashMap<String, Object> params = new HashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("token", token);
        request.send(params, 0, null);
    }

    /**
     * Returns at once while loadingVisible is set, so repeated taps or callbacks send one OAuth
     * request until the loading state clears. Union id and client id are sent only when non-blank,
     * and the reply is handled as message 1002.
     */
    public void loginThirdParty(int src_type, final String openId, String token, final String unionId, final String clientId) {
        if (loadingVisible) {
            return;
        }
        showBlockingLoading(com.live.android.yy.R.string.app_name, "正在登录，请稍后...");
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.oauthUrl, 1002);
        HashMap<String, Object> params = new HashMap<>();
        params.put("srcId", openId);
        params.put("srcToken", token);
        params.put("srcType", src_type);
        if (!StringUtils.isBlank(unionId)) {
            params.put("srcUnionId", unionId);
        }
        if (!StringUtils.isBlank(clientId)) {
            params.put("client_id", clientId);
        }
        params.put("channel", CommTool.getChannel(this));
        request.send(params, 0, null);
    }

    @Override
    public void onResult(Object obj, Object obj2, int flag) {
        if (obj == null) {
            ErliaoApplication.getInstance().showToast("授权返回数据错误");
            return;
        }
        AuthToken authToken = (AuthToken) obj;
        if (handler == null) {
            return;
        }
        if (flag == 25) {
            Message msg = new Message();
            msg.obj = authToken;
            msg.what = 25;
            handler.sendMessage(msg);
        }
    }

    //  禁言弹框
    private void showForbidDialog(ForbidInfo info) {
        // The dialog is created once and reused for later ban notices.
        if (forbidDialog == null) {
            forbidDialog = new ForbidDialog(this);
        }
        forbidDialog.showForbidDialog(info);
    }
}
