/*
 * Routes replies through BaseJsonCallback. parseData hands the whole JSON object to handleResult
 * for request types 2036, 2037 and 2042, and ignores every other type.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.net.callback.ResultListener;

import org.json.JSONObject;

public class ForwardResponseHandler extends BaseJsonCallback {

	public ForwardResponseHandler(ResultListener callback, String tag,
			int requestType) {
		super(callback, tag, requestType);
	}

	@Override
	public void parseData(JSONObject json) {
		switch (requestType) {
		case 2036:
		case 2037:
		case 2042:
			handleResult(json);
			break;
		default:
			break;
		}
	}
}
