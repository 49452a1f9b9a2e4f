/*
 * For request type 2058, parseData reads the data field as a string and maps it to a UserBaseInfo
 * through GsonTools; other types are ignored.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.GsonTools;

import org.json.JSONObject;

public class UserInfoResponseHandler extends BaseJsonCallback {

	public UserInfoResponseHandler(ResultListener callback, String tag, int requestType) {
		super(callback, tag, requestType);
	}

	@Override
	public void parseData(JSONObject json) throws Exception {
		switch (requestType) {
		case 2058:
			// getString throws when data is absent, and the exception leaves parseData.
			UserBaseInfo baseInfo = GsonTools.fromJson(json
					.getString("data").toString(), UserBaseInfo.class);
			handleResult(baseInfo);
			break;
		default:
			break;
		}
	}

}
