package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;

import org.json.JSONObject;

import wo.sdk.auth.core.client.WoAuthManager;

/**
 * Stand-in for the Shanyan SDK number pre-fetch (com.chuanglan.shanyan_sdk.privacy): asks the
 * phone's carrier SDK for the masked number and access code, keeps them for the auth page and
 * reports the outcome to the pre-init listener.
 */
public class AuthFailureReporter {
    private static final AuthFailureReporter INSTANCE = new AuthFailureReporter();
    Context context;
    private AuthnHelper authnHelper;
    private PreInitListener preInitListener;

    public interface PreInitListener {
        void onPreInitStart();

        void onPreInitFail(int resultCode, String operator, String resultMessage, int processType, String processId, String cachePolicy, long startTime, long startUptime, long uptime, boolean isSuccess);

        void onPreInitSuccess(int resultCode, String operator, String resultMessage, String nettype, String accessCode, int processType, long startTime, long startUptime, long uptime, boolean isSuccess, String cachePolicy);
    }

    public static AuthFailureReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AuthnHelper authnHelper, int type) {
        this.context = context;
        this.authnHelper = authnHelper;
    }

    public void setPreInitListener(PreInitListener listener) {
        this.preInitListener = listener;
    }

    /**
     * Pre-fetches the number for the given process (3 opening the auth page, 4 logging in). The
     * carrier SDKs answer on the calling thread.
     */
    public void reportFailure(final int processType, String operator, final long startUptime, final long startMillis) {
        if (preInitListener != null) {
            preInitListener.onPreInitStart();
        }
        final String carrier = DeviceUtils.getOperatorType(context);
        final long begin = SystemClock.uptimeMillis();
        int timeout = SpUtils.getInt(context, "getPhoneInfoTimeOut", 4) * 1000;
        switch (carrier) {
            case "CTCC":
                CtAuth.getInstance().requestPreLogin(new CtSetting(timeout / 2, timeout / 2, timeout), new ResultListener() {
                    @Override
                    public void onResult(String result) {
                        onCtccResult(result, carrier, processType, begin, startUptime, startMillis);
                    }
                });
                break;
            case "CUCC":
                WoAuthManager.getInstance().authorize(timeout, new PreFetchResultCallback(this, carrier, processType, begin, startUptime, startMillis));
                break;
            case "CMCC":
                String cmccAppid = SpUtils.getString(context, "cmccAppid", "");
                String cmccAppkey = SpUtils.getString(context, "cmccAppkey", "");
                authnHelper.getPhoneInfo(cmccAppid, cmccAppkey, new TokenListener() {
                    @Override
                    public void onGetTokenComplete(int type, JSONObject json) {
                        onCmccResult(json, carrier, processType, begin, startUptime, startMillis);
                    }
                });
                break;
            default:
                reportFailure(1023, carrier, StringUtils.formatError(1023, "未识别运营商", "未识别运营商"), processType,
                        "1023", "未识别运营商", SystemClock.uptimeMillis() - begin, startUptime, startMillis, false);
                break;
        }
    }

    private void onCtccResult(String result, String carrier, int processType, long begin, long startUptime, long startMillis) {
        try {
            JSONObject json = new JSONObject(result);
            int code = json.optInt("result", -1);
            JSONObject data = json.optJSONObject("data");
            if (code == 0 && data != null) {
                SpUtils.putString(context, "ctcc_number", data.optString("number"));
                SpUtils.putString(context, "ctcc_accessCode", data.optString("accessCode"));
                SpUtils.putString(context, "ctcc_gwAuth", data.optString("gwAuth"));
                SpUtils.putLong(context, "timeend", System.currentTimeMillis() + data.optLong("expiredTime", 3600L) * 1000);
                reportSuccess(1022, carrier, StringUtils.formatError(1022, json.optString("msg"), "预取号成功"), "", carrier, processType,
                        SystemClock.uptimeMillis() - begin, startUptime, startMillis, false, json.optString("msg"));
            } else {
                reportFailure(1023, carrier, StringUtils.formatError(code, json.optString("msg"), result), processType, code + "",
                        json.optString("msg"), SystemClock.uptimeMillis() - begin, startUptime, startMillis, false);
            }
        } catch (Exception e) {
            reportFailure(1014, carrier, StringUtils.formatError(1014, e.getClass().getSimpleName(), "mOperatePreCTCC--Exception_e=" + e),
                    processType, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - begin, startUptime, startMillis, false);
        }
    }

    private void onCmccResult(JSONObject json, String carrier, int processType, long begin, long startUptime, long startMillis) {
        String code = json == null ? "" : json.optString("resultCode");
        if ("103000".equals(code)) {
            SpUtils.putLong(context, "timeend", System.currentTimeMillis() + SpUtils.getLong(context, "cmccPreFlag", 3600L) * 1000);
            reportSuccess(1022, carrier, StringUtils.formatError(1022, json.optString("desc"), "预取号成功"), "", carrier, processType,
                    SystemClock.uptimeMillis() - begin, startUptime, startMillis, false, json.optString("desc"));
        } else {
            reportFailure(1023, carrier, StringUtils.formatError(1023, "预取号失败", String.valueOf(json)), processType, code,
                    "预取号失败", SystemClock.uptimeMillis() - begin, startUptime, startMillis, false);
        }
    }

    public void reportFailure(int code, String operator, String message, int processType, String processId, String cachePolicy,
                              long startTime, long startUptime, long uptime, boolean isSuccess) {
        if (preInitListener != null) {
            preInitListener.onPreInitFail(code, operator, message, processType, processId, cachePolicy, startTime, startUptime, uptime, isSuccess);
        }
    }

    public void reportSuccess(int code, String operator, String message, String nettype, String accessCode, int processType,
                              long startTime, long startUptime, long uptime, boolean isSuccess, String cachePolicy) {
        if (preInitListener != null) {
            preInitListener.onPreInitSuccess(code, operator, message, nettype, accessCode, processType, startTime, startUptime, uptime, isSuccess, cachePolicy);
        }
    }
}
