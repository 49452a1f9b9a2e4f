package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.view.CmccLoginActivity;
import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the China Mobile one-click auth SDK (com.cmic.sso.sdk.auth.AuthnHelper): there is
 * no carrier gateway here, so the phone's number is the system property "standin.phone.number"
 * (default 13800000000). Pre-fetch and number check answer at once; login opens the auth page
 * and answers when its login is pressed. Every token is "CMCC:" followed by the number.
 */
public class AuthnHelper {
    private static AuthnHelper instance;
    private final Context context;
    private AuthThemeConfig themeConfig;
    private long overTime;
    private TokenListener pendingLogin;

    private AuthnHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper(context);
        }
        return instance;
    }

    private static String phoneNumber() {
        return System.getProperty("standin.phone.number", "13800000000");
    }

    private static JSONObject result(String code, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", code);
            json.put("desc", desc);
        } catch (JSONException ignore) {
        }
        return json;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        this.themeConfig = config;
    }

    public void setOverTime(long millis) {
        this.overTime = millis;
    }

    /**
     * Pre-fetch: the masked number of the phone.
     */
    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        JSONObject json = result("103000", "true");
        String number = phoneNumber();
        try {
            json.put("securityphone", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
        } catch (JSONException ignore) {
        }
        listener.onGetTokenComplete(1, json);
    }

    /**
     * Number check: the token of the phone's number.
     */
    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(3, tokenResult());
    }

    /**
     * One-click login: opens the auth page; the token follows its login.
     */
    public void loginAuth(String appId, String appKey, TokenListener listener) {
        pendingLogin = listener;
        final String number = phoneNumber();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, CmccLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("operator", "CMCC");
                intent.putExtra("number", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
                context.startActivity(intent);
            }
        });
    }

    /**
     * The auth page's login was pressed: the theme's login listener is told, and the waiting
     * login gets the token.
     */
    public void onLoginClick(Context pageContext) {
        LoginClickListener clickListener = themeConfig == null ? null : themeConfig.getLogBtnClickListener();
        if (clickListener != null) {
            clickListener.onLoginClickStart(pageContext, new JSONObject());
        }
        TokenListener listener = pendingLogin;
        pendingLogin = null;
        if (listener != null) {
            listener.onGetTokenComplete(2, tokenResult());
        }
        if (clickListener != null) {
            clickListener.onLoginClickComplete(pageContext, new JSONObject());
        }
    }

    private JSONObject tokenResult() {
        JSONObject json = result("103000", "true");
        try {
            json.put("token", "CMCC:" + phoneNumber());
        } catch (JSONException ignore) {
        }
        return json;
    }

    public void quitAuthActivity() {
        pendingLogin = null;
    }

    /**
     * Drops the pre-fetched number.
     */
    public void delScrip() {
        pendingLogin = null;
    }
}
