/*
 * Parses BaseJsonCallback replies for two request types: 2056 turns the taskInfos array into a
 * SignIn list, and 2057 passes the JSON object on unchanged.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.SignIn;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.GsonTools;

import java.util.List;

import org.json.JSONObject;

public class SignInTaskResponseHandler extends BaseJsonCallback {

	public SignInTaskResponseHandler(ResultListener callback, String tag, int requestType) {
		super(callback, tag, requestType);
	}

	@Override
	public void parseData(JSONObject json) throws Exception {
		switch (requestType) {
		case 2056:
			// getJSONArray throws when taskInfos is absent, and that exception leaves parseData.
			List<SignIn> dataList = GsonTools.toList(json.getJSONArray("taskInfos").toString(), SignIn.class);
			handleResult(dataList);
			break;
		case 2057: {
			handleResult(json);
			break;
		}
		default:
			break;
		}
	}

}
