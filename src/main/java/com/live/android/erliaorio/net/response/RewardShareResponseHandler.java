/*
 * Handles replies for request types 1201 and 1202. It builds a ShareInfo from the whole reply, or
 * a RewardInfo from the reply's rewardInfo string, and passes it to the ResultListener. onSuccess
 * calls BaseRequest's onSuccess before doing its own parsing. A false state sends the server msg
 * and result code, and any exception sends the fixed retry text.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.RewardInfo;
import com.live.android.erliaorio.bean.ShareInfo;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.erliaorio.utils.StringUtils;

import org.json.JSONObject;

public class RewardShareResponseHandler extends BaseRequest{

	public RewardShareResponseHandler(ResultListener listener, String tag,
			int type) {
		requestType = type;
		callback = listener;
		this.tag  = tag;
		requester = new RequestHelper(this.tag, this);
	}
	
	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		try {
			LogDataUtils.logData("返回数据", requestType+(t == null?"":t));
			JSONObject object = new JSONObject(t);
			boolean state = object.getBoolean("state");
			if (state) {
				// Any other type passes through the switch and no listener call is made.
				switch (requestType) {
				case 1201: {
					ShareInfo shareInfo = new ShareInfo();
					// ShareInfo reads its own fields out of the full reply object.
					shareInfo.parseInfo(object);
					callback.handleResult(shareInfo, null, null, null,requestType, 0, 0, 0);
					break;
				}
				case 1202: {
					String info = object.optString("rewardInfo");
					RewardInfo rewardInfo = null;
					// A missing or blank rewardInfo sends null to the listener rather than an
					// error.
					if (!StringUtils.isBlank(info)) {
						rewardInfo = GsonTools.fromJson(info, RewardInfo.class);
					}
					callback.handleResult(rewardInfo, null, null, null,requestType, 0, 0, 0);
					break;
				}
				}
			} else {
				int result = object.optInt("result", 0);
				// The second message slot is null here, unlike the catch path, which fills both
				// slots.
				callback.handleErrorInfo(object.optString("msg", ""), null, result, requestType, 0, 0);
			}
		} catch (Exception e) {
			callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
		}
		
	}

	@Override
	public void onError(String e) {
		super.onError(e);
		callback.handleErrorInfo(e, e, 0, requestType, 0, 0);
	}
	
}
