/*
 * Verifies the user's identity through a face check started via FaceVerifier, after checking that
 * Alipay is installed. On creation it requests the system config (reply 2049), whose registration
 * age limit the login click applies. A valid click submits the name and ID number (reply 2009),
 * which starts the face check and sets certifyStarted. onResume then asks for the result (reply
 * 2010). On success, the AUTH flag is saved, MainActivity opens and this screen closes.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.SystemConfig;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.RawDataRequest;
import com.live.android.erliaorio.net.response.SimpleResponseHandler;
import com.live.android.erliaorio.faceverify.FaceVerifier;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.InstallUtil;
import com.live.android.erliaorio.utils.TimeUtils;
import com.live.android.yy.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthActivity extends BaseActivity {
    EditText etPhone;
    EditText etCode;
    Button btnLogin;
    /**
     * Both flags must be true for updateLoginButton to enable the login button.
     */
    boolean phoneValid;
    boolean codeValid;
    /**
     * Stays false until a 2009 reply starts verification, then stays true, so every later resume
     * queries the result again.
     */
    private boolean certifyStarted;
    /**
     * The 2009 reply; its certifyId is read by both startCertify and queryCertifyResult.
     */
    JSONObject certifyInfo;
    /**
     * Null until the 2049 reply arrives; while it is null, the login click skips the age limit.
     */
    SystemConfig systemConfig;

    final void updateLoginButton() {
        btnLogin.setEnabled(codeValid && phoneValid);
    }

    private void submitIdentity() {
        BaseRequest request = new SimpleResponseHandler(this, ApiUrls.userCertifyUrl, 2009);
        HashMap<String, Object> params = new HashMap<>();
        params.put("certType", "IDENTITY_CARD");
        // certName is taken from etPhone and certNo from etCode, both trimmed.
        params.put("certName", etPhone.getText().toString().trim());
        params.put("certNo", etCode.getText().toString().trim());
        request.send(params, 0, null);
    }

    private void queryCertifyResult() {
        try {
            BaseRequest request = new SimpleResponseHandler(this, ApiUrls.certifyQueryUrl, 2010);
            HashMap<String, Object> params = new HashMap<>();
            // A reply without certifyId throws here and turns into a retry toast instead of a
            // request.
            params.put("certifyId", certifyInfo.getString("certifyId"));
            request.send(params, 0, null);
        } catch (JSONException e) {
            ErliaoApplication.getInstance().showToast("请求失败，请重新尝试");
            e.printStackTrace();
        }
    }

    private void requestSystemConfig() {
        RawDataRequest request = new RawDataRequest(this, ApiUrls.systemConfigUrl, 2049);
        request.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);

        // ImmersionBar switches the status bar to dark text for this screen.
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.init();

        initHandler();


        // Sent at creation so the age limit can be applied once the reply lands; taps before that
        // skip the age check.
        requestSystemConfig();

        etPhone.addTextChangedListener(new PhoneTextWatcher(this));
        etCode.addTextChangedListener(new CodeTextWatcher(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Once verification has started, each resume asks the server for the result, which covers
        // the return from the face check.
        if (certifyStarted) {
            queryCertifyResult();
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // The Alipay install check comes before any input checks.
                if (!InstallUtil.checkIsInstallAliPay(this)) {
                    ErliaoApplication.getInstance().showToast("请先安装支付宝");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ErliaoApplication.getInstance().showToast("请输入身份证号码");
                    return;
                }
                // The ID number's last two characters decide this check: it passes when the
                // second-to-last digit is even or the last character is x in either case. Example:
                // an ID ending in 1024 has 2 as its second-to-last digit, which is even, so it
                // passes; one ending in 1035 has 3, which is odd, and ends in 5, so the user sees
                // 性别不符合.
                String sexStr = code.substring(code.length() - 1, code.length());
                int sex = Integer.parseInt(code.substring(code.length() - 2, code.length() - 1));
                if (sex % 2 == 0 || sexStr.toLowerCase().equals("x")) {
                } else {
                    ErliaoApplication.getInstance().showToast("性别不符合");
                    return;
                }
                if (systemConfig != null) {
                    // The age comes from the untrimmed ID text; registration is refused only when
                    // the age is strictly above getRegisterMaxAge, so an age equal to the limit
                    // passes.
                    int age = TimeUtils.getAgeByIDNumber(etCode.getText().toString());
                    if (age > systemConfig.getRegisterMaxAge()) {
                        showMessage("年龄超过" + systemConfig.getRegisterMaxAge() + "岁不予注册");
                        return;
                    }
                }
                submitIdentity();
                break;
            default:
                break;
        }
    }
    private void startCertify(JSONObject object) {
        try {
            // certifyId and url come from the 2009 reply; if either key is missing, the exception
            // is only logged and verification never starts, yet certifyStarted is still set
            // afterward.
            FaceVerifier.getInstance().startVerify(this, object.getString("certifyId"), object.getString("url"), new AlipayAuthCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String result = uri.getQueryParameter("result");
        // Only a literal true result is logged, and the intent data changes no state.
        if ("true".equals(result)) {
            Log.d("AUTH", "queryCertifyResult: 认证成功");
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies that arrive while the activity is finishing are dropped, so no toast or new
        // screen follows a closing page.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 100000: {
                Object errorObj = msg.obj;
                // A non-String error payload gets the fixed fallback text.
                showMessage(errorObj instanceof String ? (String) errorObj : "验证错误");
            }
            break;
            case 2009: {
                JSONObject json = (JSONObject) msg.obj;
                certifyInfo = json;
                startCertify(certifyInfo);
                // certifyStarted is set after startCertify, so the next onResume queries the
                // result.
                certifyStarted = true;
                break;
            }
            case 2010: {
                JSONObject json = (JSONObject) msg.obj;
                handleCertifyResult(json);
                break;
            }
            case 2049: {
                systemConfig = GsonTools.fromJson((String) msg.obj, SystemConfig.class);
                // The parsed config is handed to SystemConfigManager as well as kept in the local
                // field.
                SystemConfigManager.setConfig(systemConfig);
                break;
            }

            default:
                break;
        }
    }

    private void handleCertifyResult(JSONObject json) {
        try {
            // A reply without a boolean state throws and shows the parse-failure toast instead.
            boolean success = json.getBoolean("state");
            String info = success ? "认证成功" : "认证失败";
            ErliaoApplication.getInstance().showToast(info);
            if (success) {
                // AUTH is saved as 1 before MainActivity opens, and finish removes this screen so
                // back does not return to it.
                UserInfoSharedPreference.saveUserInfoInt(this, "AUTH", 1);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();

            ErliaoApplication.getInstance().showToast("数据解析失败，请重新尝试");
        }
    }
}
