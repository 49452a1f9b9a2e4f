/*
 * Parses replies for request types 2019, 2020, 2021 and 2026 and passes each typed result to the
 * ResultListener. As in the other BaseRequest handlers, the constructor connects a RequestHelper
 * back to this object. onSuccess branches on requestType only when the reply's state is true. A
 * false state, a parse failure or a transport error each reach handleErrorInfo instead.
 */
package com.live.android.erliaorio.net.response;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.live.android.erliaorio.bean.LoveTop;
import com.live.android.erliaorio.bean.Rank;
import com.live.android.erliaorio.net.callback.RequestHelper;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.LogDataUtils;

import java.util.List;

import org.json.JSONObject;

public class LoveTopResponseHandler extends BaseRequest{
	/**
	 * Set only when the listener is itself a Context; otherwise it stays null.
	 */
	private Context context;
	/**
	 * Created in the constructor, although the cases below parse through GsonTools.
	 */
	private Gson jsonParser;
	
	public LoveTopResponseHandler(ResultListener listener, String tag,int type) {
		requestType = type;
		callback = listener;
		if (listener instanceof Context) {
			context = (Context)listener;
		}
		this.tag  = tag;
		requester = new RequestHelper(this.tag, this);
		jsonParser = new Gson();
	}
	
	@Override
	public void onSuccess(String t) {
		LogDataUtils.logData("返回数据", requestType+(t == null?"":t));
		try {
			JSONObject object = new JSONObject(t);
			boolean state = object.getBoolean("state");
			if (state) {
				switch (requestType) {
				case 2019:
					// getString throws when data is missing, unlike optString in the other cases,
					// so a 2019 reply without data ends with the generic error.
					LoveTop loveTop =  GsonTools.fromJson(object.getString("data"), LoveTop.class);
					callback.handleResult(loveTop, null, null, null,requestType, 0, 0, 0);
					break;
				case 2020:
					// The MoreLoveCallback token decides the list's element type; 2021 does the
					// same with FemaleMatcherCallback on userSimpleList.
					List maleList = (List) GsonTools.fromJson(object.optString("data"), new MoreLoveCallback(this).getType());
					callback.handleResult(maleList, null, null, null,2020, 0, 0, 0);
					break;
				
				case 2021:
					List matchList = (List) GsonTools.fromJson(object.optString("userSimpleList"), new FemaleMatcherCallback(this).getType());
					callback.handleResult(matchList, null, null, null,2021, 0, 0, 0);
					break;
				case 2026:
					List<Rank> rankList = GsonTools.toList(object.optString("data"), Rank.class);
					callback.handleResult(rankList, null, null, null,2026, 0, 0, 0);
					break;
				default:
					break;
				}
			} else {
				// A false state ignores the server's msg and reports the fixed text with code 0.
				callback.handleErrorInfo("请求失败，请稍后再试...", "请求失败，请稍后再试...", 0, requestType, 0, 0);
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
	
}
