package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.ConfigHolder;
import com.chuanglan.shanyan_sdk.privacy.CustomViewSetting;
import com.chuanglan.shanyan_sdk.privacy.LoginPageConfig;
import com.chuanglan.shanyan_sdk.privacy.ShanYanTask;
import com.chuanglan.shanyan_sdk.process.ShanYanInitializer;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the common part of the Shanyan SDK auth pages (com.chuanglan.shanyan_sdk.view): a
 * plain page with the masked number, the one-click button, the agreement checkbox, a back button
 * and a loading view. When it shows, it reports the page opened (1000) and sends later results
 * to the login listener; when it closes, another auth page may open.
 */
public abstract class AuthPageActivity extends Activity {
    Context context;
    CheckBox checkBox;
    View checkedLayout;
    View uncheckedLayout;
    View loadingView;
    Button loginButton;
    int clickCount;
    List<CustomViewSetting> customViews = new ArrayList<CustomViewSetting>();
    List<ClickItemHolder> clickItems = new ArrayList<ClickItemHolder>();
    UiElementConfig elementConfig = new UiElementConfig();
    LoginPageConfig agreement;
    String operator;
    /**
     * The carrier's access code of the pre-fetched number.
     */
    String appId;
    /**
     * The carrier's gateway authorization of the pre-fetched number.
     */
    String token;
    /**
     * Whether the page closes once the login token is handed over.
     */
    boolean loginSuccess;
    long sdkStartTime;
    long pageStartTime;
    long clickTime;
    long authStartTime;
    long loginStartTime;

    abstract View.OnClickListener createLoginListener();

    abstract View.OnClickListener createBackListener();

    abstract CompoundButton.OnCheckedChangeListener createAgreementListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        pageStartTime = SystemClock.uptimeMillis();
        authStartTime = System.currentTimeMillis();
        operator = getIntent().getStringExtra("operator");
        appId = getIntent().getStringExtra("accessCode");
        token = getIntent().getStringExtra("gwAuth");
        loginSuccess = getIntent().getBooleanExtra("isFinish", false);
        sdkStartTime = getIntent().getLongExtra("sdkStartTime", pageStartTime);
        agreement = ConfigHolder.getInstance().getConfig();
        if (agreement == null) {
            agreement = new LoginPageConfig.Builder().build();
        }
        setContentView(buildPage(getIntent().getStringExtra("number")));

        ShanYanInitializer.getInstance().setLoginButton(loginButton);
        ShanYanInitializer.getInstance().setProtocolCheckBox(checkBox);
        ShanYanTask.getInstance().notifySuccess(1000, operator, StringUtils.formatError(1000, "拉起授权页成功", "拉起授权页成功"),
                "", SystemClock.uptimeMillis(), sdkStartTime, pageStartTime);
        AuthFlags.useNewFlow = true;
        AuthFlags.loginStartTime = SystemClock.uptimeMillis();
        AuthFlags.lastLoginTime = System.currentTimeMillis();
    }

    private View buildPage(String number) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(createBackListener());
        page.addView(back);

        TextView numberView = new TextView(this);
        numberView.setText(number);
        numberView.setTextSize(24);
        page.addView(numberView);

        TextView slogan = new TextView(this);
        slogan.setText(DeviceUtils.getCarrierName(this) + "提供认证服务");
        page.addView(slogan);

        loginButton = new Button(this);
        loginButton.setText(StringUtils.isNotEmpty(agreement.getOneClickLoginText()) ? agreement.getOneClickLoginText() : "本机号码一键登录");
        loginButton.setOnClickListener(createLoginListener());
        page.addView(loginButton);

        LinearLayout agreementRow = new LinearLayout(this);
        agreementRow.setOrientation(LinearLayout.HORIZONTAL);
        checkBox = new CheckBox(this);
        checkBox.setChecked(agreement.isPrivacyState());
        checkBox.setOnCheckedChangeListener(createAgreementListener());
        agreementRow.addView(checkBox);
        TextView privacy = new TextView(this);
        privacy.setText("同意《" + DeviceUtils.getCarrierName(this) + "认证服务条款》并授权获取本机号码");
        agreementRow.addView(privacy);
        checkedLayout = agreementRow;
        page.addView(agreementRow);

        TextView hint = new TextView(this);
        hint.setText(StringUtils.isNotEmpty(agreement.getAgreementHint()) ? agreement.getAgreementHint() : "请勾选协议");
        hint.setVisibility(View.GONE);
        uncheckedLayout = hint;
        page.addView(hint);

        loadingView = new ProgressBar(this);
        loadingView.setVisibility(View.GONE);
        page.addView(loadingView);
        return page;
    }

    void onAgreementChecked() {
        checkedLayout.setVisibility(View.VISIBLE);
        uncheckedLayout.setVisibility(View.GONE);
    }

    void onAgreementUnchecked() {
        uncheckedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        createBackListener().onClick(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AuthFlags.openAuthAllowed.set(true);
    }
}
