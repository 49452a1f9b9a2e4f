/*
 * Password login screen. Two text watchers keep phoneValid and pwdValid matched to the phone and
 * password fields, and the login button is enabled only while both are non-empty. A tap on the
 * login button checks the agreement box and the trimmed password, then submitLogin sends the
 * number and encoded password as request 1001. The handler case 1001 takes the returned profile
 * and either opens SelectGenderActivity or saves the profile and moves to MainActivity in a fresh
 * task. A muted background video is started in onStart, paused in onPause and loops on completion.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.AgreeActivity;
import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.ForbidInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.AppConfigSharedPreferences;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.CustomVideoView;
import com.live.android.erliaorio.widget.dialog.ForbidDialog;
import com.live.android.yy.R;

import crypto.codec.digest.hash.text.password.PasswordEncoder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public class LoginPwdActivity extends BaseActivity {

    /**
     * LoginPwdActivity_ViewBinding fills these view fields when ButterKnife.bind runs in onCreate,
     * and its unbind sets them back to null.
     */
    CustomVideoView videoView;
    EditText etPhone;
    EditText etPwd;
    Button btnLogin;
    TextView tvRandomNum;
    CheckBox cbAgree;
    ImageView ivBg;

    /**
     * The text watchers set up in onBaseReady write these flags, and updateLoginButton reads both.
     */
    boolean phoneValid = false;
    boolean pwdValid = false;

    /**
     * Created on the first ban to display and reused for any later one.
     */
    private ForbidDialog forbidDialog;


    /**
     * Called after every text change. A field holding only spaces counts as non-empty here, which
     * is why onViewClick checks the trimmed password again.
     */
    final void updateLoginButton() {
        btnLogin.setEnabled(phoneValid && pwdValid);
    }


    /**
     * Parses des as JSON into a ForbidInfo and shows the ban dialog. A JSON syntax error leaves
     * forbidInfo null, so nothing is shown. An exception inside parseInfo is thrown after the
     * object exists, so the dialog still opens with whatever had been parsed.
     */
    final void parseForbidInfo(String des) {
        ForbidInfo forbidInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(des);
            forbidInfo = new ForbidInfo();
            forbidInfo.parseInfo(jsonObject);
        } catch (Exception e) {
        }
        if (forbidInfo == null)
            return;
        showForbidDialog(forbidInfo);
    }

    /**
     * The request id 1001 given to the dispatcher is the msg.what value that onHandleMessage
     * switches on. The password goes out only as PasswordEncoder output of its trimmed text.
     */
    private void submitLogin() {
        BaseRequest dispatcher = new ResponseDispatcher(this, ApiUrls.loginUrl, 1001);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("number", etPhone.getText().toString().trim());
        parameters.put("pwd", PasswordEncoder.encode(etPwd.getText().toString().trim()));
        dispatcher.send(parameters, 0, null);
    }

    /**
     * A blank stored device token skips the push-token call. NEW_TASK with CLEAR_TASK starts
     * MainActivity in a new task that replaces the current one, so Back cannot lead to the login
     * screens, and finish() ends this screen as well.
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

    @Override
    public void onBaseReady() {
        super.onBaseReady();

        // Pins the video view to all four parent edges so it fills the layout behind the form.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(layoutParams);

        // Restarting on completion makes the background video loop.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Mutes the player as soon as it is ready.
                mp.setVolume(0, 0);
            }
        });
        // Plays a raw resource of this package, addressed by its numeric resource id.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131689473"));
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the flag, so deleting the password disables the button again.
                pwdValid = !TextUtils.isEmpty(s.toString());
                updateLoginButton();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the phone field. Any non-empty text counts, with no check of its
                // format.
                phoneValid = !TextUtils.isEmpty(s.toString());
                updateLoginButton();
            }
        });
    }

    /**
     * Returns a random count from 100 to 200 inclusive. nextInt(101) gives 0 to 100, so a draw of
     * 37 yields 137.
     */
    public int onCreateExtra() {
        return new Random().nextInt(101) + 100;
    }

    @Override
    public void handleErrorInfo(String result, Object cookie, int flag, int reqId, int communicationType, int cbCode) {

        super.handleErrorInfo(result, cookie, flag, reqId, communicationType, cbCode);
        // The result and flag go to LoginPwdResultRunnable after the base handling. runOnUiThread
        // runs it at once when already on the UI thread and posts it otherwise.
        runOnUiThread(new LoginPwdResultRunnable(this, flag, result));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pwd);
        // Binding must come before anything touches the view fields, including the listeners set
        // in onBaseReady.
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        // Inserts the random count from onCreateExtra into the display sentence. The default
        // locale controls how the digits are formatted.
        String content = String.format(Locale.getDefault(),
                "为您速配到附近%d位异性，注册登录后可见",
                onCreateExtra());
        tvRandomNum.setText(content);
        onBaseReady();
        initHandler();

        // ivBg is shown when MJBUtil reports the video background closed, and removed from layout
        // otherwise.
        if (MJBUtil.isCloseVideoBackground(this))
            ivBg.setVisibility(View.VISIBLE);
        else
            ivBg.setVisibility(View.GONE);


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the start in onStart, so the video is not left running while the screen is
        // paused.
        videoView.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        videoView.start();
    }

    /**
     * Receives every click bound in LoginPwdActivity_ViewBinding. Register and reset both open
     * RegisterResetPasswordActivity, with page type 1 and 2 respectively.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_register) {
            //注册
            RegisterResetPasswordActivity.start2(this, 1);
        } else if (id == R.id.tv_reset_pwd) {
            //忘记密码
            RegisterResetPasswordActivity.start2(this, 2);
        } else if (id == R.id.login_btn) {
            // The agreement box is checked first, then the trimmed password. The request is sent
            // only when both pass. The phone is not checked here beyond the button having been
            // enabled.
            if (!cbAgree.isChecked()) {
                ErliaoApplication.getInstance().showToast("请同意并勾选下方用户协议");
                return;
            }
            if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                showMessage("请输入密码");
                return;
            }
            submitLogin();
        } else if (id == R.id.left_img) {
            //返回键
            finish();
        } else if (id == R.id.login_agree_tv) {
            //用户协议
            AgreeActivity.start(this, 0);
        } else if (id == R.id.tv_privacy_agree) {
            //隐私政策
            AgreeActivity.start(this, 1);
        }
    }


    private void showForbidDialog(ForbidInfo forbidInfo) {
        if (forbidDialog == null) {
            forbidDialog = new ForbidDialog(this);
        }
        forbidDialog.showForbidDialog(forbidInfo);
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // A reply that arrives after the activity has begun finishing is dropped.
        if (isFinishing())
            return;
        // The loading state is cleared for every message before dispatching on its id.
        resetLoadingState();
        switch (msg.what) {
            case 1001:
                // 登录
                if (msg.obj == null) return;
                UserDetailInfo userDetailInfo = (UserDetailInfo) msg.obj;
                // isAsk true means the profile is incomplete, so it is passed to
                // SelectGenderActivity as an extra. Otherwise it is saved locally before
                // MainActivity opens.
                if (userDetailInfo.isAsk()) {//信息没填完、去填写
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
        }
    }
}
