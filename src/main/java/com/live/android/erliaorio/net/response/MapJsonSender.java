/*
 * Turns a parameter map into a JSON body and posts it through one HttpPostTask bound to
 * ApiUrls.pingUrl, which reports to the TimedResultCallback given at construction.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.HttpPostTask;
import com.live.android.erliaorio.net.callback.MarkerInterface;
import com.live.android.erliaorio.net.callback.TimedResultCallback;

import java.util.Map;

import org.json.JSONObject;

public class MapJsonSender implements MarkerInterface{

	private HttpPostTask sender;
	/**
	 * Holds the type from the most recent sendMap call.
	 */
	private int code;
	
	public MapJsonSender(TimedResultCallback feedbackHelper){ 
		sender = new HttpPostTask(ApiUrls.pingUrl , feedbackHelper);
	}
	
	public void sendMap(Map<String, Object> params , int type){
		code = type;
		
		byte[] body = null;
		
		try {
			JSONObject json = new JSONObject();
			for(String key: params.keySet()){
				Object obj = params.get(key);
				// Keys with null values are left out of the body.
				if (obj != null) {
					json.put(key, obj);
				}
			}
			// Uses the platform default charset. If anything above throws, body stays null and is
			// still passed to setBody.
			body = json.toString().getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		sender.setBody(body);
		
		sender.execute();
	}
	
}
