/*
 * Singleton that drives the one-tap login flow. init stores the context, operator helper and app
 * secret, and setListener stores the AuthListener that receives results. openLoginAuthPage, or
 * startAuthAsync on a thread pool, starts the phone-info lookup. Each per-operator start method
 * either launches the authorization page from cached values or goes back to getPhoneInfo.
 * requestToken turns an operator token into an encrypted, Base64-encoded token and hands it to
 * notifySuccess. Both notify methods drop the result silently when no listener is set.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.process.ShanYanInitializer;
import com.chuanglan.shanyan_sdk.utils.AuthLauncher;
import com.chuanglan.shanyan_sdk.utils.CryptoUtils;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.NetworkUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class ShanYanTask {
    private AuthListener listener;
    private Context context;
    AuthnHelper authHelper;
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private volatile static ShanYanTask instance;
    private String appSecret;

    private ShanYanTask() {
    }


    public static ShanYanTask getInstance() {
        if (instance == null) {
            synchronized (ShanYanTask.class) {
                // The second null check, made inside the lock, stops two threads that both saw
                // null from each creating an instance.
                if (instance == null)
                    instance = new ShanYanTask();
            }
        }
        return instance;
    }

    /**
     * 组装token
     */
    final void requestToken(String name, String typeCode, String operatorToken, boolean booleanValue, long long1, long long2, long long3) {
        // Builds a JSON payload from the stored app id, the device ids and the operator token,
        // then encrypts it with material derived from appSecret. Any exception, including a
        // derived string shorter than 16 characters, is caught and reported as code 1014. In both
        // outcomes the operator authorization activity is closed when booleanValue is true and
        // authHelper is set.
        try {
            String appId = SpUtils.getString(context, "appId", "");

            String accountFlag = SpUtils.getString(context, "accountFlag", "");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("ap", appId);
            jSONObject.put("tk", operatorToken);
            jSONObject.put("dd", SpUtils.getString(context, "DID", ""));
            jSONObject.put("ud", SpUtils.getString(context, "uuid", ""));
            jSONObject.put("vs", "2.3.2.3");
            jSONObject.put("tp", "0");
            String hashed = CryptoUtils.deriveKey(appSecret);
            // The derived string is split in two: its first 16 characters and the rest go to
            // encrypt as its two key arguments. appSecret comes from init.
            String substring = hashed.substring(0, 16);
            String substring2 = hashed.substring(16);

            byte[] aESEncrye = CryptoUtils.encrypt(jSONObject.toString().getBytes("utf-8"), substring, substring2);
            // URL_SAFE uses - and _ in place of + and /, and NO_WRAP with NO_PADDING drop line
            // breaks and trailing = characters.
            String encodeToString = Base64.encodeToString(aESEncrye, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject jSONObject2 = new JSONObject();
            String token;
            // With accountFlag "1" the app id is embedded: typeCode "2" and appId "abc" give
            // "A2abc-" followed by the payload. Otherwise the result is "A2-" plus the payload.
            if (StringUtils.isNotEmpty(accountFlag) && "1".equals(accountFlag)) {
                token = "A" + typeCode + appId + "-" + encodeToString;
            } else {
                token = "A" + typeCode + "-" + encodeToString;
            }
            jSONObject2.put("token", token);

            // Code 1000 marks success. The listener hears it before the auth activity is closed.
            notifySuccess(1000, name, jSONObject2.toString(), operatorToken, long1, long2, long3);
            if (booleanValue && authHelper != null) {
                authHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            LogUtils.logError("ExceptionShanYanTask", "getMobileNum--Exception_e=" + e.toString());
            notifyError(1014, name,
                    StringUtils.formatError(1014, e.getClass().getSimpleName(),
                            "getMobileNum--Exception_e=" + e.toString()),
                    3, "1014", e.getClass().getSimpleName(),
                    long1, long2, long3);
            if (booleanValue && authHelper != null) {
                authHelper.quitAuthActivity();
            }
        }
    }

    /**
     * 电信授权
     */
    final void startCtccAuth(String name, boolean booleanValue, long long1, long long2, long long3) {
        // All three cached CTCC values must be non-empty to launch the page directly. If any is
        // missing, control returns to getPhoneInfo with operator CTCC and the same timing values.
        String ctcc_number = SpUtils.getString(context, "ctcc_number", "");
        String ctcc_accessCode = SpUtils.getString(context, "ctcc_accessCode", "");
        String ctcc_gwAuth = SpUtils.getString(context, "ctcc_gwAuth", "");
        if (StringUtils.isNotEmpty(ctcc_number) && StringUtils.isNotEmpty(ctcc_accessCode) &&
                StringUtils.isNotEmpty(ctcc_gwAuth)) {
            ShanYanInitializer.getInstance().applyAuthTheme();
            AuthLauncher.launch(context, "CTCC", ctcc_accessCode, ctcc_number
                    , ctcc_gwAuth, booleanValue, long1, long2, long3);
        } else {
            ShanYanInitializer.getInstance().getPhoneInfo(3, "CTCC", long2, long3);
        }
    }

    final void notifyAuthFinished() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * 移动授权
     */
    final void startCmccAuth(String name, boolean booleanValue, long long1, long long2, long long3) {
        // Unlike the CTCC and CUCC paths there is no cache check here: the theme is applied and
        // CMCC login starts unconditionally.
        ShanYanInitializer.getInstance().applyAuthTheme();
        doCmccLogin(name, booleanValue, long1, long2, long3);
    }

    /**
     * 联通授权
     */
    final void startCuccAuth(String name, boolean booleanValue, long long1, long long2, long long3) {
        String cucc_fakeMobile = SpUtils.getString(context, "cucc_fakeMobile", "");
        String cucc_accessCode = SpUtils.getString(context, "cucc_accessCode", "");
        // CUCC needs only a cached fake mobile number and access code. The gateway-auth argument
        // of launch is passed as an empty string.
        if (StringUtils.isNotEmpty(cucc_fakeMobile) && StringUtils.isNotEmpty(cucc_accessCode)) {

            ShanYanInitializer.getInstance().applyAuthTheme();

            AuthLauncher.launch(context, "CUCC", cucc_accessCode, cucc_fakeMobile
                    , "", booleanValue, long1, long2, long3);
        } else {
            ShanYanInitializer.getInstance().getPhoneInfo(3, "CUCC", long2, long3);
        }
    }

    /**
     * 启动授权
     */
    private void doCmccLogin(String name, boolean booleanValue, long long1, long long2, long long3) {
        // The timeout is stored in seconds with a default of 4 and converted to milliseconds, so 4
        // becomes 4000.
        int anInt = SpUtils.getInt(context, "openLoginAuthTimeOut", 4);
        authHelper.setOverTime(anInt * 1000);

        String appID = SpUtils.getString(context, "cmccAppid", new String());
        String appk = SpUtils.getString(context, "cmccAppkey", new String());
        // The result arrives asynchronously through CmccTokenListener, which carries this task and
        // the arguments of this call.
        authHelper.loginAuth(appID, appk, new CmccTokenListener(this, name, booleanValue, long1, long2, long3));
    }

    /**
     * Receives outcomes from this task. notifySuccess and notifyError pass all their arguments
     * through unchanged.
     */
    public interface AuthListener {
        void onSuccess(int code, String name, String result, String token, long long1, long long2, long long3);

        void onError(int code, String name, String msg, int sdkRequestCode, String finalOperator, String message, long long1, long long2, long long3);

        void onFinish();
    }

    /**
     * 错误
     */
    public void notifyError(int code, String name, String msg, int sdkRequestCode, String finalOperator, String message, long long1, long long2, long long3) {

        if (listener != null) {
            listener.onError(code, name, msg, sdkRequestCode, finalOperator, message, long1, long2, long3);
        }
    }

    /**
     * 授权成功
     */
    public void notifySuccess(int code, String name, String result, String token, long long1, long long2, long long3) {

        if (listener != null) {
            listener.onSuccess(code, name, result, token, long1, long2, long3);
        }
    }

    /**
     * 初始化参数
     */
    public void init(Context context, AuthnHelper authHelper, String appSecret) {
        // Must run before the auth and token methods, which read the context, helper and secret
        // stored here.
        this.context = context;
        this.authHelper = authHelper;
        this.appSecret = appSecret;
    }

    /**
     * 设置监听
     */
    public void setListener(AuthListener listener) {
        this.listener = listener;
    }

    public void startAuthAsync(ExecutorService pool, boolean outPut, String message, long long2, long long3) {
        // getAndSet(false) is atomic, so among concurrent callers only the one that finds the flag
        // true submits an OpenLoginTask. Later calls do nothing until the flag is set back to
        // true.
        if (AuthFlags.openAuthAllowed.getAndSet(false)) {
            pool.execute(new OpenLoginTask(this, outPut, message, long2, long3));
        }
    }

    public void openLoginAuthPage() {
        if (context != null) {
            // Entry timestamps, uptime and wall-clock, are forwarded to getPhoneInfo or to the
            // error report.
            long long2 = SystemClock.uptimeMillis();
            long long3 = System.currentTimeMillis();
            try {
                LogUtils.logInfo("ProcessShanYanLogger", "openLoginAuthMethod start");
                // Proceeds only with network access and the openAuthAllowed flag set. The start
                // times are written to AuthFlags before getPhoneInfo, and firstOpenLoginAuth is
                // cleared after it returns. Otherwise the listener gets code 1031.
                if (NetworkUtils.isNetworkEnabled(context) && AuthFlags.openAuthAllowed.get()) {
                    AuthFlags.authStartUptime = SystemClock.uptimeMillis();
                    AuthFlags.authStartTime = System.currentTimeMillis();
                    ShanYanInitializer.getInstance().getPhoneInfo(3, null, long2, long3);
                    AuthFlags.firstOpenLoginAuth = false;
                } else {
                    notifyError(1031, DeviceUtils.getOperatorType(context),
                            StringUtils.formatError(1031,
                                    "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41",
                                    "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41"),
                            3, "1031", "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41",
                            SystemClock.uptimeMillis(), long2, long3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("ExceptionShanYanTask", "openLoginAuthMethod--Exception_e=" + e.toString());
                notifyError(1014, DeviceUtils.getOperatorType(context),
                        StringUtils.formatError(1014, e.getClass().getSimpleName(),
                                "openLoginAuthMethod--Exception_e=" + e.toString()),
                        3, "1014", e.getClass().getSimpleName(),
                        SystemClock.uptimeMillis(), long2, long3);
            }
        } else {
            // With a null context, because init has not run or was given null, the failure goes
            // through ShanYanInitializer's pre-init report with code 1014 instead of the listener.
            ShanYanInitializer.getInstance().reportPreInitResult(1014, "Unknown_Operator", 3,
                    "1", "0", StringUtils.formatError(1014,
                            "\u672a\u521d\u59cb\u5316", "\u672a\u521d\u59cb\u5316"), System.currentTimeMillis() + "", 0L, 0L, "1014",
                    "\u672a\u521d\u59cb\u5316", true, true);
        }
    }

}
