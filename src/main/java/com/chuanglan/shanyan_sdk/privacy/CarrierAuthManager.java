/*
 * A lazily created singleton that starts a carrier auth request and reports the outcome to one
 * ResultListener. Call init first to set the context, AuthnHelper and secret key, then
 * setListener; with no listener, every notification is dropped. startAuthAsync submits one
 * AuthStartTask. startAuth picks a carrier channel from the operator string and the switches
 * stored in SpUtils, and hands a callback object holding this manager to that carrier's SDK.
 * requestToken builds a JSON payload, encrypts it with a key and IV derived from secretKey,
 * Base64-encodes it, and passes a prefixed token to notifySuccess.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.utils.CryptoUtils;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

import wo.sdk.auth.core.client.WoAuthManager;

public class CarrierAuthManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile CarrierAuthManager instance;

    /**
     * Set only by init. It stays null until then, which startAuthAsync checks before submitting
     * work.
     */
    Context context;
    private AuthnHelper authnHelper;
    private String secretKey;
    private ResultListener listener;

    /**
     * 私有化构造方法
     */
    private CarrierAuthManager() {
    }


    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static CarrierAuthManager getInstance() {
        if (instance == null) {

            synchronized (CarrierAuthManager.class) {
                if (instance == null) {
                    instance = new CarrierAuthManager();
                }
            }

        }
        return instance;
    }


    /**
     * 获取TokenShanYan
     *
     * @param taskID
     * @param accessCode
     */
    final void requestToken(String taskID, String accessCode, String param, String interfaceType, long startTime, long timeoutMillis) {
        // Any failure here (missing key, short derived key, JSON or encoding error) is caught and
        // reported as onError 1014 instead of onSuccess.
        try {
            String appId = SpUtils.getString(context, "appId", "");
            String accountFlag = SpUtils.getString(context, "accountFlag", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ap", appId);
            jsonObject.put("tk", accessCode);
            // The "au" entry carries param only for interface type "3"; other types send no "au"
            // key.
            if (interfaceType != null && "3".equals(interfaceType)) {
                jsonObject.put("au", param);
            }
            jsonObject.put("dd", SpUtils.getString(context, "DID", ""));
            jsonObject.put("ud", SpUtils.getString(context, "uuid", ""));
            jsonObject.put("vs", "2.3.2.3");
            jsonObject.put("tp", "1");
            if ("2".equals(interfaceType)) {
                jsonObject.put("nlt", "1");
            }

            // 前16位为密钥，其余为向量
            String keyAndIv = CryptoUtils.deriveKey(secretKey);
            // If the derived string is shorter than 16 characters, substring throws, and the catch
            // reports it as 1014.
            String JY = keyAndIv.substring(0, 16);
            String JIV = keyAndIv.substring(16);
            byte[] result = CryptoUtils.encrypt(jsonObject.toString().getBytes("utf-8"), JY, JIV);

            // URL-safe, no wrapping and no padding keep the token on one line with only URL-safe
            // characters.
            String token = android.util.Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            JSONObject returnObject = new JSONObject();
            // The token is "A", the interface type, an optional appId, a dash, then the
            // ciphertext. For example, type "1", appId "abc" and accountFlag "1" give
            // "A1abc-<ct>"; any other accountFlag gives "A1-<ct>".
            if (StringUtils.isNotEmpty(accountFlag) && "1".equals(accountFlag)) {
                returnObject.put("token", "A" + interfaceType + appId + "-" + token);
            } else {
                returnObject.put("token", "A" + interfaceType + "-" + token);
            }
            // Elapsed time is uptime minus startTime; startTime and timeoutMillis go on as the
            // code and debug arguments.
            notifySuccess(2000, taskID, returnObject.toString(), accessCode, SystemClock.uptimeMillis() - startTime, startTime, timeoutMillis);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("Exception" + "ShanYanTask", "phoneNumVerify--Exception_e=" + e.toString());
            notifyError(1014, taskID, StringUtils.formatError(1014, e.getClass().getSimpleName(), "phoneNumVerify--Exception_e=" + e.toString()), 11, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - startTime, startTime, timeoutMillis);
        }

    }

    /**
     * The stored timeout (default 4) is passed to getAuthoriseCode as is, while the other channels
     * multiply it by 1000.
     */
    private void authByCucc(String taskID, long code, long debug) {
        String cuccAppid = SpUtils.getString(context, "cuccAppid", new String());  //联通appid
        String cuccAppkey = SpUtils.getString(context, "cuccAppkey", new String());  //联通Appkey
        SDKManager.init(context, cuccAppkey, cuccAppid);
        int getPhoneInfoTimeOut = SpUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        OauthManager.getInstance(context).getAuthoriseCode(getPhoneInfoTimeOut, new ShanyanAuthCallback(this, taskID, code, debug));
    }

    private void authByWo(String taskID, long code, long debug) {
        String woClientId = SpUtils.getString(context, "woClientId", new String());  //联通appid
        String woClientSecret = SpUtils.getString(context, "woClientSecret", new String());  //联通Appkey
        WoAuthManager.getInstance().init(context, woClientId, woClientSecret);
        int timeOut = SpUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        // The stored timeout is multiplied by 1000 here, so the default 4 becomes 4000.
        WoAuthManager.getInstance().authorize(timeOut * 1000, new CuccAuthResultCallback(this, taskID, code, debug));
    }

    private void authByCtcc(String taskID, long code, long debug) {
        int timeOut = SpUtils.getInt(context, "getPhoneInfoTimeOut", 4);
        // The timeout is split as half, half and full; the default 4 gives 2000, 2000 and 4000.
        CtSetting ctSetting = new CtSetting(timeOut * 1000 / 2, timeOut * 1000 / 2, timeOut * 1000);
        CtAuth.getInstance().requestPreLogin(ctSetting, new CtccAuthResultCallback(this, taskID, code, debug));
    }

    private void authByCmcc(String taskID, long code, long debug) {
        String cmccAppid = SpUtils.getString(context, "cmccAppid", new String());  //移动appid
        String cmccAppkey = SpUtils.getString(context, "cmccAppkey", new String());  //移动Appkey
        // authnHelper comes only from init. If it is null, the NullPointerException is caught in
        // startAuth and reported as 1014.
        authnHelper.mobileAuth(cmccAppid, cmccAppkey, new CmccAuthResultCallback(this, taskID, code, debug));
    }

    /**
     * Reading the field into a local means a setListener(null) on another thread between the check
     * and the call cannot cause a NullPointerException.
     */
    public void notifyError(int errorCode, String taskID, String message, int mobileCode, String msg, String eMsg, long etime, long code, long debug) {
        ResultListener listener = this.listener;
        if (null != listener) {
            listener.onError(errorCode, taskID, message, mobileCode, msg, eMsg, etime, code, debug);
        }
    }

    public void notifySuccess(int successCode, String taskID, String message, String accessCode, long time, long code, long debug) {
        ResultListener listener = this.listener;
        if (null != listener) {
            listener.onSuccess(successCode, taskID, message, accessCode, time, code, debug);
        }
    }


    public void init(Context context, AuthnHelper authnHelper, String secretKey) {
        this.context = context;
        this.authnHelper = authnHelper;
        this.secretKey = secretKey;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * 取号
     *
     * @param operatorType 运营商
     */
    public void startAuth(String operatorType, long code, long debug) {
        // onStart fires before any channel check, so it precedes every onError or onSuccess caused
        // by this call.
        notifyStart();
        try {
            LogUtils.logInfo("ProcessShanYanLogger", "start--operatorType=" + operatorType);
            // A null operatorType makes the switch throw. The catch reports it to the listener
            // as onError 1014.
            switch (operatorType) {
                // Every string other than "CTCC" and "CUCC" lands here, including values the
                // switch does not list.
                default:
                    // 非电信、联通时均走移动通道
                    if (1 == SpUtils.getInt(context, "cmccSwitch", 1)) {
                        authByCmcc(operatorType, code, debug);
                    } else {
                        // code is subtracted from uptimeMillis, so it is a start time on the
                        // uptime clock. The operator string goes in the taskID position.
                        notifyError(1001, operatorType, StringUtils.formatError(1001, "移动运营商通道未开启", "移动运营商通道未开启"), 11, "1020", "check_error", SystemClock.uptimeMillis() - code, code, debug);
                    }
                    break;
                case "CTCC":

                    if (1 == SpUtils.getInt(context, "ctccSwitch", 1)) {
                        authByCtcc(operatorType, code, debug);
                    } else {
                        notifyError(1001, operatorType, StringUtils.formatError(1001, "电信运营商通道未开启", "电信运营商通道未开启"), 11, "1020", "check_error", SystemClock.uptimeMillis() - code, code, debug);

                    }
                    break;

                case "CUCC":

                    int woSwitch = SpUtils.getInt(context, "woSwitch", 1);
                    int cuccSwitch = SpUtils.getInt(context, "cuccSwitch", 1);
                    // The Wo channel takes priority, and cuccSwitch matters only when woSwitch is
                    // not 1. Both values are read before the branch.
                    if (1 == woSwitch) {
                        authByWo(operatorType, code, debug);
                    } else {
                        if (1 == cuccSwitch) {
                            authByCucc(operatorType, code, debug);
                        } else {
                            notifyError(1001, operatorType, StringUtils.formatError(1001, "联通运营商通道未开启", "联通运营商通道未开启"), 11, "1020", "check_error", SystemClock.uptimeMillis() - code, code, debug);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(1014, operatorType, StringUtils.formatError(1014, e.getClass().getSimpleName(), "startAuth--Exception_e=" + e.toString()), 11, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - code, code, debug);
        }
    }

    public void startAuthAsync(ExecutorService executor, long code, long debug) {
        // The task is built before the checks. It is dropped unused when context or executor is
        // missing.
        AuthStartTask task = new AuthStartTask(this, code, debug);
        if (context == null || executor == null) {
            notifyError(1014, DeviceUtils.getOperatorType(context), StringUtils.formatError(1014, "未初始化", "未初始化"), 11, "1014", "AuthStart()未初始化", SystemClock.uptimeMillis() - code, code, debug);
            return;
        }
        // getAndSet(true) lets only the first caller submit the task. While the flag stays true,
        // later calls neither run anything nor report anything.
        if (!AuthFlags.started.getAndSet(true)) {
            executor.execute(task);
        }
    }

    public void notifyStart() {
        ResultListener listener = this.listener;
        if (null != listener) {
            listener.onStart();
        }
    }

    /**
     * Each startAuth call gets one onStart, then onError or onSuccess through the carrier
     * callbacks or requestToken.
     */
    public interface ResultListener {
        void onStart();

        void onError(int errorCode, String taskID, String message, int mobileCode, String msg, String eMsg, long etime, long code, long debug);

        void onSuccess(int successCode, String taskID, String message, String accessCode, long time, long code, long debug);
    }
}
