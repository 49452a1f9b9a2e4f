/*
 * Sends a request that has no result listener. onSuccess only logs the reply and tries to read its
 * boolean state, dropping every outcome, and onError uses BaseRequest's handling.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.utils.LogDataUtils;

import org.json.JSONObject;

public class LogOnlyResponseHandler extends BaseRequest{
	
	public LogOnlyResponseHandler(String tag ,int type) {
		requestType = type;
		this.tag  = tag;
		requester = new RequestHelper(this.tag, this);
	}
	
	@Override
	public void onSuccess(String t) {
		LogDataUtils.logData("返回数据", requestType+(t == null?"":t));
		try {
			JSONObject object = new JSONObject(t);
			object.getBoolean("state");
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onError(String e) {
		super.onError(e);
	}

}
