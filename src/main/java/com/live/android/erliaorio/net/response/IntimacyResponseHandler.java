/*
 * Turns BaseJsonCallback replies into Friend lists, an IntimacyInfo or the raw JSON, depending on
 * requestType.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.Friend;
import com.live.android.erliaorio.bean.IntimacyInfo;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.GsonTools;

import java.util.List;

import org.json.JSONObject;

public class IntimacyResponseHandler extends BaseJsonCallback {

	public IntimacyResponseHandler(ResultListener callback, String tag,
			int requestType) {
		super(callback, tag, requestType);
	}

	@Override
	public void parseData(JSONObject json) throws Exception {
		switch (requestType) {
		case 2062: {
			// getJSONArray throws when data is absent or is not an array. parseData declares
			// Exception, so that failure passes to its caller.
			List<Friend> systemfriendList = GsonTools.toList(json.getJSONArray("data")
					.toString(), Friend.class);
			handleResult(systemfriendList);
			break;
		}
		case 2060: {
			// Case 2060 sends no parsed data, only 0 and userData.
			dispatchResult(null, 0, userData);
			break;
		}
		case 2061: {
			List<Friend> friendList = GsonTools.toList(json.getJSONArray("data")
					.toString(), Friend.class);
			// Unlike case 2062, this list goes through dispatchResult with code and userData.
			dispatchResult(friendList, code, userData);
			break;
		}
		case 2065:
			// optString gives an empty string when data is missing, and that string is passed to
			// GsonTools.
			IntimacyInfo intimacyInfo = GsonTools.fromJson(json.optString("data"),
					IntimacyInfo.class);
			handleResult(intimacyInfo);
			break;
		case 2059:
			handleResult(json);
			break;
		default:
			break;
		}
	}

}
