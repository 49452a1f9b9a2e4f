/*
 * Collects a real name and ID number and, when the needPhone intent extra is true, a phone number
 * and SMS code, then submits them for certification. Text watchers call updateCommitState, so the
 * commit button is enabled only once the required fields are filled. The send button requests a
 * code; the 1006 reply starts a CountdownThread, and handler message 1 repaints the send button
 * from the countdown field. A 1504 reply sets result 1306 and closes the screen, while 100000
 * shows msg.obj as a toast.
 */
package com.live.android.erliaorio.activity.me.work;

import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import java.util.HashMap;

public class RealNameActivity extends BaseActivity {

    TextView titleTv;
    EditText nameEt;
    EditText idEt;
    EditText phoneEt;
    EditText verifyCodeEt;
    TextView sendBtn;
    Button commitTv;
    LinearLayout phoneLL;
    LinearLayout codeLL;

    private boolean needPhone;//是否需要填写手机号

    /**
     * 61 marks that no countdown is running; startCountdown only starts a thread at that value,
     * and the handler resets it to 61 once it reaches 0.
     */
    int countdown = 61;
    boolean counting = false;

    /**
     * One watcher is shared by the name, ID and code fields; the phone field gets its own watcher
     * in onBaseReady.
     */
    TextWatcher textWatcher = new RealNameTextWatcher(this);

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Messages that arrive after finish are dropped, so no view of a closing screen is
        // touched.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1006:
                resetLoadingState();
                startCountdown();
                break;
            case 1504:
                setResult(1306);
                finish();
                break;
            case 1:
                // Example: countdown 45 shows "45秒" with the button disabled; 61 sets the seconds
                // text but then shows the resend label; 0 or less resets to 61 and enables the
                // button only if the phone passes isPhoneNum.
                if (countdown > 0) {
                    sendBtn.setText(countdown + "秒");
                    sendBtn.setEnabled(false);
                    if (countdown > 60) {
                        counting = false;
                        sendBtn.setText("重新发送");
                        sendBtn.setEnabled(StringUtils.isPhoneNum(phoneEt.getText().toString()));
                    }
                } else {
                    countdown = 61;
                    counting = false;
                    sendBtn.setText("重新发送");
                    sendBtn.setEnabled(StringUtils.isPhoneNum(phoneEt.getText().toString()));
                }
                break;
            case 2:
                // Resetting to 61 first makes the check in startCountdown pass, so a new
                // CountdownThread is started.
                countdown = 61;
                counting = false;
                startCountdown();
                break;
            case 100000:
                this.resetLoadingState();
                ErliaoApplication.getInstance().showToast(String.valueOf(msg.obj));
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_btn:
                onCreateExtra();
                break;
            case R.id.commit_tv:
                // When needPhone is false no format check is done; the enabled state from
                // updateCommitState only ensures that name and ID are not blank.
                if (needPhone) {
                    if (!StringUtils.isPhoneNum(phoneEt.getText().toString().trim())) {
                        ErliaoApplication.getInstance().showToast("请输入正确的手机号");
                        return;
                    }
                    if (!StringUtils.isNumeric(verifyCodeEt.getText().toString().trim())) {
                        ErliaoApplication.getInstance().showToast("请输入正确格式的验证码");
                        return;
                    }
                }
                submit();
                break;
            case R.id.left_img:
                finish();
                break;
            case R.id.main:
                CommTool.closeKeyBord(this,nameEt);
                break;
        }
    }

    public void onCreateExtra() {
        // Skipped while the loading dialog is up, which stops repeated code requests, or when the
        // trimmed phone text fails StringUtils.isNumeric; isPhoneNum is not checked here.
        if(loadingVisible || !StringUtils.isNumeric(phoneEt.getText().toString().trim())){
            return;
        }
        showBlockingLoading(R.string.loading_data,null);
        // 1006 matches the onHandleMessage case that clears loading and starts the countdown.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.checkCodeUrl, 1006);
        HashMap<String, Object> params = new HashMap<>();
        params.put("checkCodeType", 5);
        params.put("number", phoneEt.getText().toString().trim());
        params.put("imei", CommTool.getDeviceId(this));
        params.put("code", 86);
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        request.send(params, 0, null);
    }

    private void submit() {
        showBlockingLoading(R.string.operationing, null);
        // 1504 matches the handler case that sets result 1306 and finishes.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.anchorCertificateUrl, 1504);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        // Name and ID are sent untrimmed; phone and code are trimmed and sent only when needPhone
        // is true.
        params.put("name", nameEt.getText().toString());
        params.put("idCard", idEt.getText().toString());
        if (needPhone) {
            params.put("phone", phoneEt.getText().toString().trim());
            params.put("code", verifyCodeEt.getText().toString().trim());
        }
        request.send(params, 0, null);
    }

    // Enables the commit button only when every required field is filled in
    final void updateCommitState() {
        // Example: with needPhone false, a filled name and a blank ID, the button stays disabled;
        // phone and code count only when needPhone is true.
        if (needPhone) {
            if (!StringUtils.isBlank(phoneEt.getText().toString().trim())
                    && !StringUtils.isBlank(idEt.getText().toString().trim())
                    && !StringUtils.isBlank(nameEt.getText().toString().trim())
                    && !StringUtils.isBlank(verifyCodeEt.getText().toString().trim())) {
                commitTv.setEnabled(true);
            } else {
                commitTv.setEnabled(false);
            }
        } else if (!StringUtils.isBlank(idEt.getText().toString().trim())
                && !StringUtils.isBlank(nameEt.getText().toString().trim())) {
            commitTv.setEnabled(true);
        } else {
            commitTv.setEnabled(false);
        }
    }

    public void startCountdown() {
        // Any other value means a countdown is under way, so no second thread is started.
        if (countdown != 61) {
            return;
        }
        counting = true;
        new CountdownThread(this).start();
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText("用户身份认证");
        nameEt.addTextChangedListener(textWatcher);
        idEt.addTextChangedListener(textWatcher);
        verifyCodeEt.addTextChangedListener(textWatcher);
        // The rows are hidden, not removed, so their views stay bound and can still be read.
        if (!needPhone) {//不需要填写手机号
            phoneLL.setVisibility(View.GONE);
            codeLL.setVisibility(View.GONE);
        }
        phoneEt.addTextChangedListener(new RealNamePhoneWatcher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_real_name);
        // needPhone is read before onBaseReady, which hides the rows from it, and ButterKnife.bind
        // must also come first because it fills the view fields onBaseReady uses.
        needPhone = getIntent().getBooleanExtra("needPhone", false);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        onBaseReady();
        initHandler();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
    }
}
