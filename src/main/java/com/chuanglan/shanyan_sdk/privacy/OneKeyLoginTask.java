/*
 * Turns an operator's login credentials into an encrypted login token and reports it through the
 * ShanYanTask singleton. Callers get the shared instance, call init to store the context and
 * secret key, then call processLoginStatus. It picks an authentication type from the operator and
 * the stored woSwitch setting, then hands off to reportLoginToken. That method encrypts a JSON
 * payload, prefixes it, optionally closes the authorization activity, and signals success code
 * 1000 or error 1014.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.utils.CryptoUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import org.json.JSONObject;

public class OneKeyLoginTask {

    private Context context;

    private String secretKey;

    private static volatile OneKeyLoginTask instance = null;

    /**
     * Lazily creates the shared instance with double-checked locking on the volatile field; the
     * lock object is ShanYanTask.class.
     */
    public static OneKeyLoginTask getInstance(){
        if (instance == null){
            synchronized (ShanYanTask.class){
                if (instance == null){
                    instance = new OneKeyLoginTask();
                }
            }
        }
        return instance;
    }


    /**
     * Must run before processLoginStatus, because reportLoginToken reads preferences through
     * context and derives the encryption key from secretKey.
     */
    public void init(Context context, String secretKey){

        this.context = context;
        this.secretKey = secretKey;


    }

    /**处理一键登录结果
     *
     * @param operator 运营商通道
     * @param isFinish 是否关闭授权页
     */
    public void processLoginStatus(String operator, String accessToken, String authData,boolean isFinish,  long startTime, long tokenCacheTime) {

        LogUtils.logInfo("ProcessShanYanLogger","_getOneKeyLoginStatus_isFinish="+isFinish);

        //是否开启联通接口
        int woSwitch = SpUtils.getInt(context,"woSwitch",1);

        // Type choice: CUCC with woSwitch other than 1 gives "2" and clears the ToolUtils cache.
        // CUCC with woSwitch 1, the default when unset, gives "4". Any other operator, null
        // included, gives "3".
        if ("CUCC".equals(operator)) {

            if (1 != woSwitch) {
                reportLoginToken("2", operator, accessToken, authData, isFinish, startTime, tokenCacheTime);
                ToolUtils.clearCache(context);
            } else {
                reportLoginToken("4", operator, accessToken, authData, isFinish, startTime, tokenCacheTime);
            }
        } else {
            reportLoginToken("3", operator, accessToken, authData,  isFinish, startTime, tokenCacheTime);
        }

    }

    /**
     *
     * @param type 认证类型
     * @param operator 运营商通道
     */
    private void reportLoginToken(String type,String operator, String accessToken, String authData, boolean isFinish, long startTime, long tokenCacheTime) {

        // Timestamp for this step, passed to both notify calls alongside the caller's startTime
        // and tokenCacheTime.
        long st = SystemClock.uptimeMillis();

        String token = "";  //登录标记

        try {

            String appId = SpUtils.getString(context, "appId", "");
            String accountFlag = SpUtils.getString(context, "accountFlag", "");

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("ap", appId);
            jsonObject.put("tk", accessToken);
            jsonObject.put("au", authData);
            jsonObject.put("dd", SpUtils.getString(context, "DID", ""));
            jsonObject.put("ud", SpUtils.getString(context, "uuid", ""));
            jsonObject.put("vs", "2.3.2.3");
            jsonObject.put("tp", "0");
            if("2".equals(type)){
                jsonObject.put("nlt", "1");
            }

            String aesKey = CryptoUtils.deriveKey(secretKey);

            // The first 16 characters of the derived key become the IV and the rest the key. A
            // derived key shorter than 16 characters throws here and ends in error 1014.
            String iv = aesKey.substring(0, 16);
            String gcmKey = aesKey.substring(16);

            byte[] gcmCipherBytes = CryptoUtils.encrypt(jsonObject.toString().getBytes("utf-8"), iv, gcmKey);

            String token_ = Base64.encodeToString(gcmCipherBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);


            JSONObject jsonObject1 = new JSONObject();
            // Example with appId "abc" and type "3": accountFlag "1" gives "A3abc-<payload>",
            // otherwise "A3-<payload>".
            if(StringUtils.isNotEmpty(accountFlag) && "1".equals(accountFlag)){
                token = "A" + type + appId +"-" + token_;
            }else {
                token = "A" + type +"-" + token_;
            }

            jsonObject1.put("token", token);

            //外部处理回调
            String str = jsonObject1.toString();

            // The authorization page closes before the callback fires, on both the success and the
            // error path.
            if (isFinish){
                finishActivity();
            }

            SpUtils.putLong(context, "timeend", 0L);
            ShanYanTask.getInstance().notifySuccess(1000, operator, str, accessToken, st, startTime, tokenCacheTime);

        } catch (Exception e) {

            e.printStackTrace();
            if (isFinish){
                finishActivity();
            }
            LogUtils.logError("ExceptionShanYanTask","getMobileNum--Exception_e="+e.toString());
            // Any failure while building, encrypting or encoding the token is reported as code
            // 1014 with the exception's simple class name.
            ShanYanTask.getInstance().notifyError(1014, operator,StringUtils.formatError(1014,e.getClass().getSimpleName(),"getMobileNum--Exception_e="+e.toString()), 3, "1014", e.getClass().getSimpleName(), st, startTime, tokenCacheTime);
        }

    }

    /**
     * Finishes the activity only when activityRef and the object it holds are both non-null.
     */
    private void finishActivity(){
        if (ShanYanOneKeyActivity.activityRef != null && ShanYanOneKeyActivity.activityRef.get() != null){
            ShanYanOneKeyActivity.activityRef.get().finish();
        }
    }

}
