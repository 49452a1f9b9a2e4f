package wo.sdk.auth.core.client;

import android.content.Context;

import network.http.request.result.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the China Unicom ("wo") auth SDK (wo.sdk.auth.core.client): there is no carrier
 * gateway here, so the phone's number is the system property "standin.phone.number" (default
 * 13800000000); an authorization answers at once with the masked number and the access code
 * "CUCC:" followed by the number.
 */
public class WoAuthManager {
    private static final WoAuthManager INSTANCE = new WoAuthManager();
    private String clientId;

    public static WoAuthManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String clientId, String clientSecret) {
        this.clientId = clientId;
    }

    public void authorize(int timeoutMillis, ResultCallback callback) {
        String number = System.getProperty("standin.phone.number", "13800000000");
        JSONObject json = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("mobile", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
            data.put("accessCode", "CUCC:" + number);
            json.put("resultCode", 0);
            json.put("resultMsg", "成功");
            json.put("resultData", data.toString());
        } catch (JSONException ignore) {
        }
        callback.onResult(json.toString());
    }
}
