package cn.com.chinatelecom.account.api;

import android.content.Context;

import cn.com.chinatelecom.account.api.report.ReportCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api.CtAuth): there is
 * no carrier gateway here, so the phone's number is the system property "standin.phone.number"
 * (default 13800000000). A pre-login answers at once with the masked number, the access code
 * "CTCC:" followed by the number, and a gateway authorization; each request is logged through
 * the SDK's report cache.
 */
public class CtAuth {
    private static final CtAuth INSTANCE = new CtAuth();
    public static Context mContext;
    private String appId;
    private TraceLogger traceLogger;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.traceLogger = logger;
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        String number = System.getProperty("standin.phone.number", "13800000000");
        JSONObject json = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("number", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
            data.put("accessCode", "CTCC:" + number);
            data.put("gwAuth", "gw:" + number);
            data.put("expiredTime", 3600);
            json.put("result", 0);
            json.put("msg", "success");
            json.put("data", data);
        } catch (JSONException ignore) {
        }
        String result = json.toString();
        if (traceLogger != null) {
            traceLogger.info("CtAuth", "requestPreLogin result=" + result);
        }
        ReportCache.getEntry(appId).setResultCode(0).setMessage("success");
        ReportCache.updateResponse(appId, "{\"method\":\"preLogin\"}", result);
        ReportCache.stashEntry(appId);
        listener.onResult(result);
    }
}
