/*
 * Converts a parsed reply into a value chosen by requestType and passes it to handleResult.
 * Depending on the type, that value is null, the msg string, a list built by GsonTools from a JSON
 * array, or one Greetings object. Types not listed in the switch make no handleResult call.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.Greeting;
import com.live.android.erliaorio.bean.Greetings;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.bean.UserStatus;
import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.GsonTools;

import java.util.List;

import org.json.JSONObject;

public class GreetingRequest extends BaseJsonCallback {

    public GreetingRequest(ResultListener callback, String tag, int requestType) {
        super(callback, tag, requestType);
    }

    @Override
    public void parseData(JSONObject jsonObject) throws Exception {
        switch (requestType) {
            case 2069:
            case 2073: {
                handleResult(null);
            }
            break;
            case 2044: {
                // getJSONArray throws JSONException when data is missing or not an array, and
                // parseData passes that on to its caller.
                List<VoiceGreet> list = GsonTools.toList(jsonObject.getJSONArray("data").toString(), VoiceGreet.class);
                handleResult(list);
            }
            break;
            case 2045:
            case 2046:
            case 2047:
            case 2052:
            case 2071: {
                // optString yields an empty string when msg is absent, so these types still
                // produce a callback.
                String msg = jsonObject.optString("msg");
                handleResult(msg);
            }
            break;
            case 2050: {
                List<UserStatus> list = GsonTools.toList(jsonObject.optJSONArray("data").toString(), UserStatus.class);
                handleResult(list);
            }
            break;
            case 2072: {
                Greetings info = (Greetings) GsonTools.fromJson(jsonObject.optJSONObject("data").toString(), Greetings.class);
                handleResult(info);
            }
            break;
            case 2068: {
                JSONObject jsonObject2 = jsonObject.optJSONObject("data");
                // Here the list sits one level down, in data.textGreetings, rather than directly
                // under data.
                List<Greeting> list = GsonTools.toList(jsonObject2.optJSONArray("textGreetings")
                        .toString(), Greeting.class);
                handleResult(list);
            }
            break;
            case 2070: {
                // userList is read from the top level of the reply, not from inside data.
                List<UserBaseInfo> list = GsonTools.toList(jsonObject.optJSONArray("userList").toString(), UserBaseInfo.class);
                handleResult(list);
            }
            break;

            default:
                break;
        }
    }
}
