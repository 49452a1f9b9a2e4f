/*
 * Asks the server for upload credentials for one upload kind. submit stores the caller's data and
 * index, then buildRequest sends a JSON body holding a type constant chosen from the ImageType and
 * the uid. onSuccess and onError report back through callback. userData and code go along on every
 * callback, so they must be stored by submit before the response arrives.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.LogDataUtils;

import org.json.JSONObject;

public class UploadRequest extends BaseRequest {

    public UploadRequest(ResultListener callback, int requestType, String tag) {
        this.callback = callback;
        this.requestType = requestType;
        this.tag = tag;
        this.requester = new RequestHelper(this.tag, this);
    }

    public void submit(ImageType type, long uid,Object data,int index) {
        this.userData=data;
        this.code=index;
        buildRequest(type, uid);
    }

    @Override
    public void onSuccess(String ret) {
        // Logs a fixed label with requestType followed by the raw reply, or by nothing when the
        // reply is null.
        LogDataUtils.logData("返回数据", requestType + (ret == null ? "" : ret));
        try {
            JSONObject jsonObject = new JSONObject(ret);
            boolean state = jsonObject.optBoolean("state");
            // A true state yields a callback only for request type 1204; any other type returns
            // without calling back.
            if (state) {
                // request for an upload token
                if (requestType == 1204) {
                    String uptoken = jsonObject.optString("uptoken");
                    String fileName = jsonObject.optString("fileName");
                    String key = jsonObject.optString("key");
                    // uptoken goes in as token, fileName, key and userData as the three data
                    // arguments, requestType as code and the stored index as extra.
                    callback.handleResult(uptoken, fileName, key, userData, requestType, code, 0, 0);
                }
            } else {
                // A false or missing state reports an error, with result defaulting to 0 and msg
                // to an empty string when absent.
                int result = jsonObject.optInt("result", 0);
                String msg = jsonObject.optString("msg", "");
                callback.handleErrorInfo(msg, userData, result, requestType, code, 0);
            }
        } catch (Exception e) {
            // Any exception, such as a reply that is not valid JSON, becomes a fixed failure
            // message with result 0.
            callback.handleErrorInfo("请求失败，请稍后再试...", userData, 0, requestType, code, 0);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Transport failures pass the given message on with result 0, keeping the stored userData
        // and index.
        callback.handleErrorInfo(errorMessage, userData, 0, requestType, code, 0);
    }

    public void buildRequest(ImageType type, long uid) {
        try {
            JSONObject req = new JSONObject();
            // An ImageType without a case leaves type out of the body, but uid is still added and
            // the request is still sent.
            switch (type) {
                case userHead:
                    req.put("type", AppConstants.userHeadType);
                    break;
                case userBg:
                    req.put("type", AppConstants.userBgType);
                    break;
                case userVoice:
                    req.put("type", AppConstants.userVoiceType);
                    break;
                case sendPic:
                    req.put("type", AppConstants.sendPicType);
                    break;
                case sayHiVoice:
                    req.put("type", AppConstants.sayHiVoiceType);
                    break;
                case sendVoice:
                    req.put("type", AppConstants.sendVoiceType);
                    break;
                case greetVoice:
                    req.put("type", AppConstants.greetVoiceType);
                    break;
                case zone:
                    req.put("type", AppConstants.zoneType);
                    break;
                case card:
                    req.put("type", AppConstants.cardType);
                    break;
                case feedback:
                    req.put("type", AppConstants.feedbackType);
                    break;
                case check:
                    req.put("type", AppConstants.checkType);
                    break;
                default:
                    break;
            }
            req.put("uid", uid);
            requester.execute(req);
        } catch (Exception e) {
        }
    }

}
