/*
 * Handles two flows on one screen, chosen by the intent extra type: 1 registers, 2 resets the
 * password, and a missing value shows an error and finishes. Tapping tv_code requests a
 * verification code as request 1006, and its reply starts a 60-second countdown. The login button
 * checks for a 6 to 20 character password, then sends either the register request (1004) or the
 * reset request (1007). onHandleMessage receives each reply under the same id: a registration goes
 * on to SelectGenderActivity or MainActivity, and a reset stores the phone and login key and
 * closes the screen.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.CustomVideoView;
import com.live.android.yy.R;

import crypto.codec.digest.hash.text.password.PasswordEncoder;

import java.util.HashMap;

public class RegisterResetPasswordActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvPwd;
    CustomVideoView videoView;
    EditText etPhone;
    Button btnLogin;
    TextView tvCode;
    EditText etCode;
    EditText etPwd;
    ImageView ivBg;

    /**
     * Read from the type extra in onCreate. Value 1 means register, 2 means reset, and 0 means the
     * extra was absent.
     */
    public int pageType;
    /**
     * updateLoginButton reads all three flags together.
     */
    boolean phoneValid = false;
    boolean codeValid = false;
    boolean pwdValid = false;

    /**
     * Any running timer is cancelled first so two countdowns never tick at once. The new timer
     * runs 60000 ms in 1000 ms steps, that is, one tick per second for a minute.
     */
    private void startCountdown() {
        if (countdownTimer != null)
            countdownTimer.cancel();
        RegisterResetCountDownTimer timer = new RegisterResetCountDownTimer(this, 60000L, 1000L);
        countdownTimer = timer;
        timer.start();
    }

    /**
     * Kept so a restart or onDestroy can cancel it. A timer left running would keep calling back
     * into this activity after it is destroyed.
     */
    private RegisterResetCountDownTimer countdownTimer;

    @Override
    protected void onDestroy() {
        if (countdownTimer != null)
            countdownTimer.cancel();
        super.onDestroy();
    }


    /**
     * Sends the stored push token when it is not blank, then replaces the whole task with
     * MainActivity and finishes this screen.
     */
    private void goToMainActivity() {
        String token = AppConfigSharedPreferences.getAppInfoString(ErliaoApplication.getInstance(),
                "device_token", "");
        if (!StringUtils.isBlank(token)) {// -- 发个token
            ErliaoApplication.getInstance().sendPushToken(getUserId2(), token, getLoginKey());
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from", "login");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Enables the button once phoneValid, codeValid and pwdValid are all true.
     */
    final void updateLoginButton() {
        if (phoneValid && codeValid && pwdValid)
            btnLogin.setEnabled(true);
    }


    private void bindTextWatchers() {
        //用户名输入框内容监听
        etPhone.addTextChangedListener(new RegisterPhoneTextWatcher(this));
        //验证码输入框内容监听
        etCode.addTextChangedListener(new RegisterCodeTextWatcher(this));
        //密码输入框内容监听
        etPwd.addTextChangedListener(new RegisterPasswordTextWatcher(this));
    }

    /**
     * Fills the parent with the video view, loops the video on completion and mutes it when
     * prepared.
     */
    private void initVideoView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(layoutParams);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);
            }
        });
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689473"));
    }

    /**
     * Sends the trimmed number, the current uid and loginKey, the typed check code as a string,
     * osType 0 and the encoded new password. A blocking loading view stays up until
     * onHandleMessage calls resetLoadingState.
     */
    private void submitResetPassword() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("number", etPhone.getText().toString().trim());
        parameters.put("code", 86);
        parameters.put("uid", getUserId2());
        parameters.put("loginKey", getLoginKey());
        parameters.put("checkCode", etCode.getText().toString().trim());
        parameters.put("osType", 0);
        parameters.put("pwd", PasswordEncoder.encode(etPwd.getText().toString().trim()));
        showBlockingLoading(R.string.loading_data, null);
        ResponseDispatcher dispatcher = new ResponseDispatcher(this, ApiUrls.resetPwdUrl, 1007);
        dispatcher.send(parameters, 0, null);
    }


    @Override
    public void onBaseReady() {
        super.onBaseReady();

    }

    /**
     * Requests a verification code only when no loading view is up and the trimmed phone is
     * numeric; otherwise the tap does nothing. tvCode is disabled here and re-enabled in the
     * 100000 case of onHandleMessage. checkCodeType is 1 for registration and 4 for any other page
     * type.
     */
    public void onCreateExtra() {
        if (!loadingVisible && StringUtils.isNumeric(etPhone.getText().toString().trim())) {
            tvCode.setEnabled(false);
            showBlockingLoading(R.string.loading_data, null);
            BaseRequest dispatcher = new ResponseDispatcher(this, ApiUrls.checkCodeUrl, 1006);
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("checkCodeType", pageType == 1 ? 1 : 4);
            parameters.put("number", etPhone.getText().toString().trim());
            parameters.put("imei", CommTool.getDeviceId(this));
            parameters.put("code", 86);
            dispatcher.send(parameters, 0, null);
        }
    }

    /**
     * Returns early while loading is shown, so a second submit cannot start while one is in
     * flight. The check code is sent as an integer: "1234" becomes 1234, and a non-numeric entry
     * such as "ab12" becomes 0.
     */
    public void submitRegister() {
        if (loadingVisible) return;
        showBlockingLoading(R.string.loading_data, null);
        BaseRequest dispatcher = new ResponseDispatcher(this, ApiUrls.registerUrl, 1004);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("number", etPhone.getText().toString().trim());
        parameters.put("code", 86);
        parameters.put("checkCode", StringUtils.isNumeric(etCode.getText().toString().trim()) ? Integer.parseInt(etCode.getText().toString().trim()) : 0);
        parameters.put("pwd", PasswordEncoder.encode(etPwd.getText().toString().trim()));
        parameters.put("osType", 0);
        parameters.put("channel", CommTool.getChannel(this));
        dispatcher.send(parameters, 0, null);
    }

    @Override
    public void handleErrorInfo(String result, Object cookie, int flag, int reqId, int communicationType, int cbCode) {

        super.handleErrorInfo(result, cookie, flag, reqId, communicationType, cbCode);
    }

    /**
     * tv_code requires a non-empty trimmed phone before onCreateExtra runs. login_btn requires a
     * trimmed password of 6 to 20 characters, so "abc12" (5) is refused and "abc123" (6) passes. A
     * pageType other than 1 or 2 sends nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            //发送验证码
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ErliaoApplication.getInstance().showToast("请输入手机号码");
                return;
            }
            onCreateExtra();
        } else if (id == R.id.login_btn) {
            String pwd = etPwd.getText().toString().trim();
            if (pwd.length() < 6 || pwd.length() > 20) {
                showMessage("请输入6至20位数密码");
                return;
            }
            if (pageType == 1)
                submitRegister();
            else if (pageType == 2) {
                submitResetPassword();
            }
        } else if (id == R.id.left_img) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_reset_password);
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        initHandler();
        onBaseReady();
        // getIntExtra falls back to 0 when the extra is absent, for example when the screen is not
        // started through start2.
        pageType = getIntent().getIntExtra("type", 0);
        // finish() does not return from onCreate, so the rest of the setup still runs for type 0.
        if (pageType == 0) {
            showMessage("参数错误，请重新进入");
            finish();
        }
        // Type 1 gets the registration title. Every other type, including 2, gets the reset title
        // and the new-password label.
        if (pageType == 1)
            tvTitle.setText("注册");
        else {
            tvTitle.setText("重置密码");
            tvPwd.setText("新密码");
        }

        // ivBg is only made visible here and is not hidden in the other case.
        if (MJBUtil.isCloseVideoBackground(this)) {
            ivBg.setVisibility(View.VISIBLE);
        }

        initVideoView();
        //绑定输入框监听
        bindTextWatchers();
    }


    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        videoView.start();
    }

    /**
     * The login screen uses this entry point. pageType becomes the type extra that onCreate reads.
     */
    public static void start2(Context context, int pageType) {
        Intent intent = new Intent(context, RegisterResetPasswordActivity.class);
        intent.putExtra("type", pageType);
        context.startActivity(intent);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies that arrive while the screen is finishing are ignored.
        if (isFinishing())
            return;
        resetLoadingState();

        switch (msg.what) {
            case 1006:
                //验证码
                if (msg.obj != null) {
                    // The cast unboxes obj, so a code reply must carry an Integer.
                    int code = (int) msg.obj;
                    // A non-zero code is filled into etCode, while zero leaves the field for the
                    // user. The countdown below starts either way.
                    if (code != 0)
                        etCode.setText(String.valueOf(code));
                }
                startCountdown();
                break;
            case 1004:
                // 注册
                if (msg.obj == null) return;
                UserDetailInfo userDetailInfo = (UserDetailInfo) msg.obj;
                if (userDetailInfo.isAsk()) {//无填信息则走登录去填信息
                    Intent intent = new Intent(this, SelectGenderActivity.class);
                    intent.putExtra("userInfo", userDetailInfo);
                    startActivity(intent);
                    finish();
                } else { //信息填完
                    // -- 本地存下用户信息
                    UserInfoSharedPreference.saveUserInfoLoginRegister(this, userDetailInfo);
                    goToMainActivity();
                }
                break;
            // This error case carries message text in obj. After showing it, the code button is
            // re-enabled so the user can request a code again.
            case 100000:
                showMessage(String.valueOf(msg.obj));
                tvCode.setEnabled(true);
                break;
            case 1007:
                //重置密码成功 ，保存手机号码
                UserInfoSharedPreference.saveUserInfoString(this, "phone", etPhone.getText().toString());
                String loginKey = (String) msg.obj;
                if (!StringUtils.isBlank(loginKey)) {
                    UserInfoSharedPreference.saveUserInfoString(this, "loginKey", loginKey);
                }
                resetLoadingState();
                finish();
                break;
        }
    }
}
