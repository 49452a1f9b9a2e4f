/*
 * Reports the user's id, push token and login key to the push-token URL through a
 * LogOnlyResponseHandler request. The request code 1203 and the send arguments are passed as
 * given.
 */
package com.live.android.erliaorio.utils;

import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class UploadDeviceToken {
	public void request(long uid,String pushToken,String loginKey){
		BaseRequest request  = new LogOnlyResponseHandler( ApiUrls.pushTokenUrl,1203);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("pushToken", pushToken);
		params.put("loginKey", loginKey);	
		request.send(params, 0, null);
	}
}
