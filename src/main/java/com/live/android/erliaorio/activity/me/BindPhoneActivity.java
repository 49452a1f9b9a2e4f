/*
 * Runs one phone form in modes set by the intent's type extra: binding a phone (0, or 3 for
 * withdrawal), changing the phone (1) and, for any other value, changing the password. onCreate
 * reads the mode before onBaseReady, so the labels, the hidden password row and the text watchers
 * all match it. The send button requests a verification code, and the next button checks the input
 * and submits the request for the current mode. Each request carries a message id that comes back
 * through onHandleMessage, which fills in the code, runs the send-button countdown, stores results
 * and closes the screen.
 */
package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.MyEditText;
import com.live.android.yy.R;

import java.util.HashMap;

public class BindPhoneActivity extends BaseActivity {
    TextView titleTv;
    MyEditText phoneEt;
    MyEditText verifyCodeEt;
    TextView sendBtn;
    MyEditText pswEt;
    LinearLayout passwordLl;
    Button nextBtn;
    LinearLayout agreeLl;
    private UserBaseInfo userInfo;
    // 0 and 3: bind phone (3 for withdrawal), 1: change phone, other values: change password
    private int type;
    /**
     * 61 marks an idle countdown: startCountdown starts a thread only at this value, and the
     * handler sets it back to 61 when a countdown ends or restarts.
     */
    int countdown = 61;
    boolean counting = false;

    public View.OnFocusChangeListener pswFocusListener = new BindPhonePasswordFocusListener(this);

    public View.OnFocusChangeListener phoneFocusListener = new BindPhonePhoneFocusListener(this);

    public View.OnFocusChangeListener verifyCodeFocusListener = new BindPhoneVerifyCodeFocusListener(this);

    /**
     * Modes 1 and 3 hide the password row, so they need only a non-blank phone and code; every
     * other mode also needs a password. For example, in mode 0 with the phone and code filled in
     * but no password, the button stays disabled.
     */
    final void updateNextButton() {
        if (type == 1 || type == 3) {
            if (StringUtils.isBlank(phoneEt.getText().toString()) || StringUtils.isBlank(verifyCodeEt.getText().toString())) {
                nextBtn.setEnabled(false);
            } else {
                nextBtn.setEnabled(true);
            }
        } else {
            if (StringUtils.isBlank(phoneEt.getText().toString()) ||
                    StringUtils.isBlank(pswEt.getText().toString()) || StringUtils.isBlank(verifyCodeEt.getText().toString())) {
                nextBtn.setEnabled(false);
            } else {
                nextBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // Mode 0 or 3 gets the bind title, mode 1 the change-phone title and any other value the
        // change-password title; the button reads bind for 0, 1 and 3 and confirm for anything
        // else.
        this.titleTv.setText(type != 0 && type != 3
                ? (type == 1 ? "更换手机号" : "修改密码")
                : "绑定手机号");
        nextBtn.setText(type != 0 && type != 1 && type != 3 ? "确定" : "绑定");
        if (type == 1 || type == 3) {
            passwordLl.setVisibility(View.GONE);
        }
        agreeLl.setVisibility(View.GONE);
        phoneEt.addTextChangedListener(new BindPhoneTextWatcher(this));
        phoneEt.setOnFocusChangeListener(phoneFocusListener);
        verifyCodeEt.addTextChangedListener(new VerifyCodeTextWatcher(this));
        verifyCodeEt.setOnFocusChangeListener(verifyCodeFocusListener);
        pswEt.addTextChangedListener(new PasswordTextWatcher(this));
        pswEt.setOnFocusChangeListener(pswFocusListener);
        // Sets the button's first state before any text watcher has fired.
        updateNextButton();
    }

    /**
     * Requests a verification code for the entered phone. It does nothing while the loader is
     * showing or when the trimmed phone is not all digits, so a second tap cannot send a second
     * request. Mode 3 uses the withdrawal check-code URL and the others use the general one; the
     * reply comes back as message 1006.
     */
    public void onCreateExtra() {
        if (!loadingVisible && StringUtils.isNumeric(phoneEt.getText().toString().trim())) {
            userInfo.setNumber(phoneEt.getText().toString().trim());
            showBlockingLoading(R.string.loading_data, null);
            final BaseRequest request = new ResponseDispatcher(this,
                    type == 3 ? ApiUrls.withdrawCheckCodeUrl : ApiUrls.checkCodeUrl, 1006);
            final HashMap<String, Object> params = new HashMap<>();
            int newType;
            // Maps the mode to checkCodeType: 0 sends 2, 1 sends 3, and every other mode,
            // including 3, sends 4.
            if (type == 0) {
                newType = 2;
            } else if (type == 1) {
                newType = 3;
            } else {
                newType = 4;
            }
            params.put("checkCodeType", newType);
            params.put("number", phoneEt.getText().toString().trim());
            params.put("imei", CommTool.getDeviceId(this));
            params.put("code", 86);
            params.put("uid", getUserId2());
            params.put("loginKey", getLoginKey());
            request.send(params, 0, null);
        }
    }

    /**
     * Returns false with a toast when the password contains a space or its trimmed length is
     * outside 6 to 20; for example, 5 characters fails and 6 passes. Because any space already
     * fails, the trim only removes other whitespace such as tabs.
     */
    public boolean checkPassword() {
        if (pswEt.getText().toString().contains(" ")) {
            ErliaoApplication.getInstance().showToast("密码不能包含空格");
            return false;
        }
        if (pswEt.getText().toString().trim().length() > 20 || pswEt.getText().toString().trim().length() < 6) {
            ErliaoApplication.getInstance().showToast("请输入6-20位密码");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        userInfo = new UserBaseInfo();
        adjustStatusBar(true);
        // Read before onBaseReady, which sets up labels and fields from it; a missing extra gives
        // mode 0.
        this.type = getIntent().getIntExtra("type", 0);
        onBaseReady();
        initHandler();
        CommTool.openKeyBord(this, phoneEt);
        if (!TextUtils.isEmpty(userInfo.getNumber())) {
            phoneEt.setText(userInfo.getNumber());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.send_btn:
                onCreateExtra();
                break;
            case R.id.next_btn:
                // Checks in order: first a valid phone number, then an all-digit code. The first
                // failure shows a toast and stops, and the code is then sent as an Integer.
                if (StringUtils.isPhoneNum(phoneEt.getText().toString().trim())) {
                } else {
                    ErliaoApplication.getInstance().showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isNumeric(verifyCodeEt.getText().toString().trim())) {
                } else {
                    ErliaoApplication.getInstance().showToast("请输入正确格式的验证码");
                    return;
                }
                userInfo.setNumber(phoneEt.getText().toString().trim());
                // Mode 1 sends bindType 1 as message 1009, and mode 3 sends the withdrawal bind as
                // 1035, neither with a password. Every other mode must pass checkPassword and
                // sends the encoded trimmed password: mode 0 goes to the bind URL with bindType 0
                // as 1008, and the rest go to the reset-password URL as 1007.
                if (type == 1) {
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("number", userInfo.getNumber());
                    params.put("code", 86);
                    params.put("uid", getUserId2());
                    params.put("loginKey", getLoginKey());
                    params.put("bindType", 1);
                    params.put("checkCode", Integer.valueOf(verifyCodeEt.getText().toString().trim()));
                    params.put("osType", 0);
                    sendRequest(1009, ApiUrls.bindPhoneUrl, params);
                } else if (type == 3) {
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("number", userInfo.getNumber());
                    params.put("code", 86);
                    params.put("uid", getUserId2());
                    params.put("loginKey", getLoginKey());
                    params.put("checkCode", Integer.valueOf(verifyCodeEt.getText().toString().trim()));
                    params.put("osType", 0);
                    sendRequest(1035, ApiUrls.withdrawBindPhoneUrl, params);
                } else {
                    if (!checkPassword()) {
                        return;
                    }
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("number", userInfo.getNumber());
                    params.put("code", 86);
                    params.put("uid", getUserId2());
                    if (type == 0) {
                        params.put("bindType", 0);
                    }
                    params.put("loginKey", getLoginKey());
                    params.put("checkCode", Integer.valueOf(verifyCodeEt.getText().toString().trim()));
                    params.put("osType", 0);
                    params.put("pwd", crypto.codec.digest.hash.text.password.PasswordEncoder.encode(pswEt.getText().toString().trim()));
                    sendRequest(type == 0 ? 1008 : 1007,
                            type == 0 ? ApiUrls.bindPhoneUrl : ApiUrls.resetPwdUrl, params);
                }
                break;
        }
    }

    public void startCountdown() {
        // Any value other than the idle 61 means a countdown is already under way, so no second
        // thread is started.
        if (countdown != 61) {
            return;
        }
        counting = true;
        new CountdownThread(this).start();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Messages that arrive once the screen is finishing are dropped, so its views are not
        // touched.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            // Message 100000 carries text, which is shown as a toast before the loader is cleared.
            case 100000:
                resetLoadingState();
                ErliaoApplication.getInstance().showToast(String.valueOf(msg.obj));
                break;
            case 1006:
                try {
                    // A non-zero Integer reply fills in the code field. A null or non-Integer
                    // object makes the cast fail, and that failure is swallowed, so the loader is
                    // still cleared and the countdown still starts.
                    final int verifyCode = (int) msg.obj;
                    if (verifyCode != 0) {
                        verifyCodeEt.setText(String.valueOf(verifyCode));
                    }
                } catch (Exception ignored) {
                }
                resetLoadingState();
                startCountdown();
                break;
            case 1009:
            case 1008:
            case 1007:
                // All three bind and reset replies save the entered phone and, when the reply
                // holds a non-blank login key, replace the stored key before the screen closes.
                UserInfoSharedPreference.saveUserInfoString(this, "phone", userInfo.getNumber());
                final String loginKey = (String) msg.obj;
                if (!StringUtils.isBlank(loginKey)) {
                    UserInfoSharedPreference.saveUserInfoString(this, "loginKey", loginKey);
                }
                resetLoadingState();
                finish();
                break;
            case 1035:
                // Returns result code 1307 to the calling screen before closing.
                setResult(1307);
                resetLoadingState();
                finish();
                break;
            case 1:
                // Message 1 redraws the send button from countdown. At 0 or below it resets to 61
                // and enables sending only for a valid phone, and above 60 it shows the resend
                // text. Otherwise it shows the seconds left: 30 gives "30秒" with the button
                // disabled.
                if (countdown <= 0) {
                    countdown = 61;
                    counting = false;
                    sendBtn.setText("重新发送");
                    sendBtn.setEnabled(StringUtils.isPhoneNum(phoneEt.getText().toString()));
                } else {
                    sendBtn.setText(countdown + "秒");
                    sendBtn.setEnabled(false);
                    if (countdown > 60) {
                        counting = false;
                        sendBtn.setText("重新发送");
                        sendBtn.setEnabled(StringUtils.isPhoneNum(phoneEt.getText().toString()));
                    }
                }
                break;
            case 2:
                // Message 2 returns the countdown to idle and starts it again at once.
                countdown = 61;
                counting = false;
                startCountdown();
                break;
        }
    }

    public void sendRequest(final int messageId, final String url, final HashMap<String, Object> params) {
        // Ignored while the loader is showing, which blocks a double submit; otherwise it shows
        // the loader and posts params to url, and the reply comes back as messageId.
        if (loadingVisible) {
            return;
        }
        showBlockingLoading(R.string.loading_data, null);
        final BaseRequest request = new ResponseDispatcher(this, url, messageId);
        request.send(params, 0, userInfo);
    }
}
