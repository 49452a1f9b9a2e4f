/*
 * Identity verification form for withdrawals: the user enters name, ID number and phone, and the
 * screen posts them together with two card image urls. On start it requests the earlier
 * submission, and when that reply arrives under code 2042 the form is pre-filled and a tip is
 * shown. The submit button checks the three fields before submitAuth sends them under code 2037.
 * onCroped keeps uploaded image urls in frontUrl or backUrl according to pickSide, and submitAuth
 * reads them. After a successful submit the screen either finishes or, when it was opened with a
 * URL extra, opens that page next.
 */
package com.live.android.erliaorio.activity.me;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.AgreeActivity;
import com.live.android.erliaorio.activity.WebActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.AuthHistory;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.ForwardResponseHandler;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.PhotoUtil;
import com.live.android.yy.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardAuthActivity extends ScreenShotBaseActivity implements PhotoUtil.OnPhotoResult {
    TextView titleTv;
    EditText etName;
    EditText etCard;
    EditText etPhone;
    TextView tvTip;
    private String frontUrl;
    private String backUrl;
    /**
     * Selects which url onCroped fills: 1 means front and any other value means back. It starts at
     * 0.
     */
    private int pickSide;
    /**
     * Set only from the URL extra; when it is empty, a successful submit just closes the screen.
     */
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_auth);
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        // Must run before titleTv is used below, because the view fields stay null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        initHandler();
        titleTv.setText("身份认证");
        if (getIntent().hasExtra("URL"))
            webUrl = getIntent().getStringExtra("URL");
        onCreateExtra();
    }

    // Requests the previously submitted certification data
    private void onCreateExtra() {
        // Sends an empty parameter map; 2042 is the code onHandleMessage matches to pre-fill the
        // form.
        ForwardResponseHandler handler = new ForwardResponseHandler(this, ApiUrls.getWithdrawCertificationUrl, 2042);
        handler.send(new HashMap<>(), 0, null);
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post:
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ErliaoApplication.getInstance().showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etCard.getText().toString())) {
                    ErliaoApplication.getInstance().showToast("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ErliaoApplication.getInstance().showToast("请输入手机号码");
                    return;
                }
                // Only a minimum length of 11 is enforced, so a 10-character entry is rejected
                // while a 12-character one passes.
                if (etPhone.getText().length() < 11) {
                    ErliaoApplication.getInstance().showToast("请输入11位手机号码");
                    return;
                }
                submitAuth();
                break;
            case R.id.left_img:
                finish();
                break;
            case R.id.tv_agree_1:
            case R.id.tv_agree_2:
                AgreeActivity.start(this, 3);
                break;
        }
    }

    private void submitAuth() {
        ForwardResponseHandler handler = new ForwardResponseHandler(this, ApiUrls.withdrawCertificationUrl, 2037);
        HashMap<String, Object> map = new HashMap<>();
        // Text values are trimmed here; frontUrl and backUrl are sent as they are and stay null if
        // no upload reply set them.
        map.put("name", etName.getText().toString().trim());
        map.put("phoneNumber", etPhone.getText().toString().trim());
        map.put("certificationId", etCard.getText().toString().trim());
        map.put("front", frontUrl);
        map.put("back", backUrl);
        handler.send(map, 0, null);
    }

    // Stores the uploaded image url as the front (side 1) or back of the card
    @Override
    public void onCroped(String url) {
        try {
            // The argument is an upload reply in JSON, not a plain url. The address is read from
            // data.url and defaults to an empty string, and a reply without data changes nothing.
            JSONObject json = new JSONObject(url).optJSONObject("data");
            if (json != null)
                if (pickSide == 1) {
                    frontUrl = json.optString("url", "");
                } else {
                    backUrl = json.optString("url", "");
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onPhotoResult(Uri uri, String curPhoto) {
        return false;
    }

    @Override
    public void onImageError(String msg, int type) {
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 2037:
                showMessage("提交成功");
                // Without a target page the screen closes. Otherwise the web page opens on top and
                // this screen stays in the back stack.
                if (TextUtils.isEmpty(webUrl)) {
                    finish();
                } else {
                    WebActivity.startWebActivity(this, webUrl, "提现");
                }
                break;
            case 100000:
                showMessage((String) msg.obj);
                break;
            case 2042:
                // If the reply has no data object or Gson cannot map it, the form stays empty and
                // the tip stays hidden.
                JSONObject jsonObject = ((JSONObject) msg.obj).optJSONObject("data");
                if (jsonObject == null)
                    return;
                AuthHistory history = GsonTools.fromJson(jsonObject.toString(), AuthHistory.class);
                if (history == null)
                    return;
                tvTip.setVisibility(View.VISIBLE);
                etName.setText(history.getName());
                etCard.setText(history.getIdentity());
                etPhone.setText(history.getNumber());
                break;
        }
    }
}
