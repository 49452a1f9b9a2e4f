/*
 * Sends replies for request types 2009 and 2010 to the ResultListener as the parsed JSONObject
 * itself, once the boolean state is true. A false state sends the server msg plus a fixed fallback
 * text. Parse failures and transport errors send only the fixed text, with code 0.
 */
package com.live.android.erliaorio.net.response;

import android.util.Log;

import com.google.gson.Gson;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;

import org.json.JSONObject;

//请求封装
public class SimpleResponseHandler extends BaseRequest {
	private Gson jsonParser;
	
	public SimpleResponseHandler(ResultListener listener, String tag, int type) {
		requestType = type;
		callback = listener;
		this.tag = tag;
		requester = new RequestHelper(this.tag, this);
		jsonParser = new Gson();
	}

	@Override
	public void onSuccess(String t) {
		LogDataUtils.logData("返回数据", requestType + (t == null ? "" : t));
		try {
			JSONObject object = new JSONObject(t);
			// getBoolean throws when state is absent, and the catch turns that into the generic
			// error.
			if (object.getBoolean("state")) {
				switch (requestType) {
				// Any other type with a true state makes no listener call.
				case 2009:
					notifyData(object);
					break;
				case 2010:
					notifyObject(object);
					break;
				}
			} else {
				// optString returns an empty string when msg is missing, so the first message can
				// be blank.
				callback.handleErrorInfo(object.optString("msg"), "请求失败，请稍后再试...", 0, requestType, 0, 0);
			}
		} catch (Exception e) {
			Log.v("返回错误", CommTool.getErrorStack(e, -1));
			callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
		}
	}

	@Override
	public void onError(String e) {
		super.onError(e);
		callback.handleErrorInfo(e, e, 0, requestType, 0, 0);
	}

	private void notifyObject(JSONObject object) {
		// Both helpers pass the same arguments: the whole object, and the inherited code in all
		// three int slots.
		callback.handleResult(object, null, null, null, requestType, code, code, code);
	}

	private void notifyData(JSONObject object) {
		callback.handleResult(object,null, null, null, requestType, code, code, code);
	}
	
}
