/*
 * Parses JSON replies for a set of numeric request types and passes each result to the
 * ResultListener given to the constructor. The constructor stores the type, listener and tag, then
 * builds a RequestHelper that reports back to this object through onSuccess or onError. onSuccess
 * first reads the required boolean state. When it is true, requestType decides which field is
 * deserialized and sent to handleResult. When it is false, the result code and server messages go
 * to handleErrorInfo. Any exception while parsing becomes a fixed error message for the listener.
 */
package com.live.android.erliaorio.net.response;

import android.util.Log;

import com.google.gson.Gson;
import com.live.android.erliaorio.bean.FemaleUser;
import com.live.android.erliaorio.bean.FindGreetInfo;
import com.live.android.erliaorio.bean.FindInfo;
import com.live.android.erliaorio.bean.FindUserInfo;
import com.live.android.erliaorio.bean.OnlineNotify;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FindResponseHandler extends BaseRequest{
	
	/**
	 * Only parseUserList uses this Gson instance; the switch cases in onSuccess use GsonTools
	 * instead.
	 */
	private Gson jsonParser;
	
	public FindResponseHandler(ResultListener listener, String tag, int type) {
		requestType = type;
		callback = listener;
		this.tag  = tag;
		requester = new RequestHelper(this.tag, this);
		jsonParser = new Gson();
	}
	
	
	/**
	 * Deserializes the userList string with the list type held by the FindUserCallback token. A
	 * missing field gives an empty string, which Gson turns into null. A parse error is printed
	 * and also leaves the result null, so the listener always gets a list, possibly empty.
	 */
	private void parseUserList(JSONObject object){
		List result = null;
		
		try {
			String data = object.optString("userList", "");
			result = (List) jsonParser.fromJson(data, new FindUserCallback(this).getType() );
		} catch (Exception e) {
			System.out.println(CommTool.getErrorStack(e,-1));
		}
		
		if(result == null){
			result = new ArrayList<>();
		}
		
		callback.handleResult(result, null, null, null,requestType, code, code, code);
	}
	
	@Override
	public void onError(String e) {
		super.onError(e);
		// The error string fills both message slots, and the result code is 0.
		callback.handleErrorInfo(e, e, 0, requestType, 0, 0);
	}

	@Override
	public void onSuccess(String t) {
		// The type and body are joined with no separator, so type 2002 with body {"state":true}
		// logs 2002{"state":true}. A null body logs only the number.
		LogDataUtils.logData("返回数据", requestType+(t == null?"":t));
		try {
			JSONObject object = new JSONObject(t);
			// getBoolean throws when state is missing or not a boolean, so such replies end in the
			// catch with the generic message.
			boolean state = object.getBoolean("state");
			if (state) {
				// Only case 2023 assigns this variable.
				List<FemaleUser> userList = null;
				switch (requestType) {
				case 2002:
					parseUserList(object);
					break;
				case 2000:
					// Cases 2000, 2005 and 2006 send the same thing: the msg string together with
					// userData.
					callback.handleResult(object.optString("msg", ""), userData, null, null,requestType, code, code, code);
					break;
				case 2005:
					callback.handleResult(object.optString("msg", ""), userData, null, null,requestType, code, code, code);
					break;
				case 2006: {
					callback.handleResult(object.optString("msg", ""), userData, null, null,requestType, code, code, code);
					break;
				}
				case 2001: {
					String data = object.optString("content", "");
						// The reply's type and second values (each 0 when absent) go in the first
						// two int slots, and code goes in the last.
						callback.handleResult(data, userData, null, null,requestType,
								object.optInt("type", 0), object.optInt("second",0), code);
					break;
				}
				case 2003: {
					// Cases 2003 and 2004 map the whole reply body t, not one of its fields.
					FindInfo info = GsonTools.fromJson(t, FindInfo.class);
					callback.handleResult(info, null, null, null,requestType, code, code, code);
					break;
				}
				case 2004: {
					FindGreetInfo greetInfo = GsonTools.fromJson(t, FindGreetInfo.class);
					callback.handleResult(greetInfo, null, null, null,requestType, code, code, code);
					break;
				}
				case 2054: {
					List<OnlineNotify> deathList = GsonTools.toList(object.optString("data"), OnlineNotify.class);
					// The list cases pass 0 in all three int slots rather than code.
					callback.handleResult(deathList, null, null, null,requestType, 0, 0, 0);
					break;
				}
				case 2023: {
					userList = GsonTools.toList(object.optString("greetUserInfos"), FemaleUser.class);
					callback.handleResult(userList, null, null, null,requestType, 0,  0, 0);
					break;
				}
				case 2053: {
					List<FindUserInfo> femaleList = GsonTools.toList(object.optString("list"), FindUserInfo.class);
					callback.handleResult(femaleList, null, null, null,requestType, 0, 0,0);
					break;
				}
				case 2077: {
					List<FindUserInfo> noReplyList = GsonTools.toList(object.optString("noReplyUserInfos"),FindUserInfo.class);
					callback.handleResult(noReplyList, null, null, null, requestType, 0 , 0, 0);
					break;
				}
				// A successful reply of any other type does not call the listener.
				default:
					break;
				}
			} else {

				int result = object.optInt("result", 0);
				// For result 120 on types 1001 to 1004, the forbid text comes first and msg
				// second. Otherwise msg comes first, followed by data, which is empty when that
				// field is missing.
				if (result == 120 && (requestType == 1001 
						|| requestType == 1003
						|| requestType == 1002
						|| requestType == 1004)) {
					callback.handleErrorInfo(object.optString("forbid",
							""), object.optString("msg", ""),
							result, requestType, 0, 0);
				} else {
					callback.handleErrorInfo(
							object.optString("msg", ""),
							object.optString("data"), result, requestType, 0, 0);
				}
			}

		} catch (Exception e) {
			Log.v("返回错误", CommTool.getErrorStack(e, -1));
			// The fixed text means "request failed, please try again later"; it fills both message
			// slots.
			callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
		}
	}
}
