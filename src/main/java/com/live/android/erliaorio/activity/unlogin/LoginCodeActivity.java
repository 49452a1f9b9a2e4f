/*
 * Phone-number and SMS-code login screen drawn over a looping background video. Requesting a code
 * sends the phone number to ApiUrls.checkCodeUrl with request code 1006. Submitting sends the
 * phone and code to ApiUrls.loginUrl with 1001. Replies come back through onHandleMessage keyed by
 * those codes, and failures go to handleErrorInfo. A 1006 reply disables the code button and
 * starts a 60-second countdown. A 1001 reply either leads to SelectGenderActivity or saves the
 * user and opens MainActivity. Both send paths return early while loadingVisible is set and show a
 * blocking loading view before sending.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.ForbidInfo;
import com.live.android.erliaorio.bean.MessageEvent;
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
import com.live.android.erliaorio.widget.dialog.ForbidDialog;
import com.live.android.yy.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginCodeActivity extends BaseActivity {
    TextView    tvRandom;
    TextView    tvCode;
    EditText    etPhone;
    Button      btnLogin;
    EditText    etCode;
    CustomVideoView videoView;
    ImageView ivBg;

    /**
     * Read together by updateLoginButtonState, which enables the login button only while both
     * flags are true.
     */
    boolean isPhoneValid;
    boolean isCodeValid;
    private ForbidDialog forbidDialog;
    /**
     * Kept so onDestroy can cancel a countdown that is still running; a new timer replaces it each
     * time a code reply arrives.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.live.android.yy.R.layout.activity_login_code);
        ImmersionBar.with(this).init();
        // Must follow setContentView so the views exist; until it runs, every bound field is null.
        ButterKnife.bind(this);
        initHandler();
        // onCreateExtra supplies a random count between 100 and 200 for the teaser text.
        String randomText = String.format(Locale.getDefault(),
                "为您速配到附近%d位异性，注册登录后可见", onCreateExtra());
        tvRandom.setText(randomText);
        etPhone.addTextChangedListener(new LoginCodePhoneTextWatcher(this));
        etCode.addTextChangedListener(new CodeTextWatcher(this));
        // When MJBUtil.isCloseVideoBackground is true, ivBg is made visible; the video is still
        // set up in onStart and started in onResume.
        if(MJBUtil.isCloseVideoBackground(this)){
            ivBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart runs before onResume, so the video URI is already set by the time start is
        // called here.
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code reply has arrived; cancelling stops ticks from reaching a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the video layout, listeners and URI are set again each time the
        // screen becomes visible.
        onBaseReady();
    }

    final void updateLoginButtonState() {
        btnLogin.setEnabled(isCodeValid && isPhoneValid);
    }

    private void startCountdown() {
        // 60 * 1000L = 60000 ms in total with a 1000 ms interval, so about 60 ticks; the long
        // literal keeps the product in long arithmetic.
        countDownTimer = new LoginCodeCountDownTimer(LoginCodeActivity.this, 60 *
                1000L, 1000);
        countDownTimer.start();

    }

    @Override
    public void onBaseReady(){
        super.onBaseReady();
        // Match-parent params pinned to all four parent edges stretch the video over the whole
        // screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(params);
        videoView.setOnCompletionListener(new LoginCodeVideoCompletionListener(LoginCodeActivity.this));
        videoView.setOnPreparedListener(new LoginCodePreparedListener(this));
        // 背景视频的 raw 资源 id
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689473"));
    }

    /**
     * If the string is not valid JSON, the constructor throws before forbidInfo is assigned, so it
     * stays null and nothing is shown. If parseInfo throws instead, forbidInfo is already assigned
     * and the dialog still appears with whatever fields were parsed.
     */
    final void showForbidInfo(String jsonObject){
        ForbidInfo forbidInfo = null;
        try{
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            forbidInfo = new ForbidInfo();
            forbidInfo.parseInfo(jsonObject1);
        }catch(Exception exception){
        }
        if(forbidInfo == null){
            return;
        }
        displayForbidDialog(forbidInfo);
    }

    private void displayForbidDialog(ForbidInfo forbidInfo) {
        // One dialog is created on first use and reused for later forbid notices.
        if(forbidDialog == null){
            forbidDialog = new ForbidDialog(this);
        }
        forbidDialog.showForbidDialog(forbidInfo);
    }

    private void submitLogin(String name) {
        // Ignores taps while a blocking load is showing, so a second login request cannot start.
        if (loadingVisible) {
            return;
        }
        showBlockingLoading(R.string.app_name, "正在登录，请稍后...");
        // 1001 comes back as msg.what in onHandleMessage for this request's reply.
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.loginUrl, 1001);
        HashMap<String, Object> sendData = new HashMap<>();
        sendData.put("number", etPhone.getText().toString().trim());
        sendData.put("CheckCode", name);
        baseRequest.send(sendData, 0, null);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies can arrive after finish(); returning early keeps them from touching a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 100000:
                etCode.setEnabled(true);
                break;
            case 1006:
                // A nonzero code in the reply is filled into the code field; with null or 0 the
                // user types it.
                if (msg.obj != null && (int) msg.obj != 0) {
                    etCode.setText(String.valueOf(msg.obj));
                }
                // The code button stays disabled while the countdown runs.
                tvCode.setEnabled(false);
                resetLoadingState();
                startCountdown();
                break;
            case 1001:
                // The loading state is reset before the null check, so an empty reply does not
                // leave the screen blocked.
                resetLoadingState();
                if (msg.obj == null) {
                    return;
                }
                UserDetailInfo userDetailInfo = (UserDetailInfo) msg.obj;
                // When isAsk is true, the user must still pick a gender; the info goes along as
                // the userInfo extra and is not saved here.
                if (userDetailInfo.isAsk()) {
                    Intent intent = new Intent(LoginCodeActivity.this, SelectGenderActivity.class);
                    intent.putExtra("userInfo", userDetailInfo);
                    startActivity(intent);
                    finish();
                } else {
                    //登录和注册成功统一保存用户信息
                    UserInfoSharedPreference.saveUserInfoLoginRegister(this, userDetailInfo);
                    enterMainScreen();
                }
                break;
        }

    }



    private void enterMainScreen() {
        // The default is empty, so the push token is sent only when one has been stored under
        // device_token.
        String token = AppConfigSharedPreferences.getAppInfoString(ErliaoApplication.getInstance
                (), "device_token", "");
        if (!StringUtils.isBlank(token)) {
            ErliaoApplication.getInstance().sendPushToken(getUserId2(), token, getLoginKey());
        }
        Intent intent = new Intent(LoginCodeActivity.this, MainActivity.class);
        intent.putExtra("from", "login");
        startActivity(intent);
        MessageEvent messageEvent = new MessageEvent();
        // Other EventBus subscribers learn of the login through LOGIN_SUCCESS before this screen
        // finishes.
        messageEvent.setMessageEventCode(EventCodes.LOGIN_SUCCESS);
        EventBus.getDefault().post(messageEvent);
        finish();
    }
    @Override
    public void handleErrorInfo(String errorMessage,Object obj, int method, int buyProcuctType, int
            fromExtra, int statusCode) {
        super.handleErrorInfo(errorMessage, obj, method, buyProcuctType, fromExtra, statusCode);
        // The error and the request code (method) are handed to LoginCodeResultRunnable on the UI
        // thread, where it may touch views.
        runOnUiThread(new LoginCodeResultRunnable(this, method, errorMessage));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == com.live.android.yy.R.id.tv_code) {
            // Only checks for empty input; sendVerifyCode then applies the digit and length rules.
            if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
                ErliaoApplication.getInstance().showToast("请输入手机号码");
                return ;
            }
            sendVerifyCode();
        } else if (id == com.live.android.yy.R.id.login_btn) {
            // Sends the trimmed code; submitLogin itself adds the phone number.
            submitLogin(etCode.getText().toString().trim());
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void sendVerifyCode() {
        // 判断手机号码是否正确
        String phone = etPhone.getText().toString().trim();
        // Accepts only all-digit 11-character numbers; a 10-digit entry or one containing a dash
        // shows the toast. The same toast also appears while a load is showing.
        if (loadingVisible || !StringUtils.isNumeric(phone) || phone.length() != 11) {
            ErliaoApplication.getInstance().showToast("请输入正确的手机号码");
            return;
        }
        showBlockingLoading(com.live.android.yy.R.string.loading_data, null);
        // 1006 is the msg.what onHandleMessage uses to start the countdown.
        BaseRequest baseRequest = new ResponseDispatcher(this, ApiUrls.checkCodeUrl, 1006);
        HashMap<String, Object> sendData = new HashMap<>();
        sendData.put("checkCodeType", 6);
        sendData.put("number", etPhone.getText().toString().trim());
        sendData.put("imei", CommTool.getDeviceId(this));
        sendData.put("code", 86);
        baseRequest.send(sendData, 0, null);
    }

    public int onCreateExtra() {
        int randomNum;
        final int minNum = 100;
        int maxNum = 200;
        Random random = new Random();
        // nextInt(200 - 100 + 1) yields 0 to 100, and adding 100 gives 100 to 200 inclusive; for
        // example, a draw of 37 returns 137.
        randomNum = random.nextInt((maxNum - minNum + 1)) + minNum;
        return randomNum;
    }


}
