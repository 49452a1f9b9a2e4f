/*
 * Requests an image URL through an ImageUrlRequest of type 5 with this object as its listener.
 * Results arrive as message 1 carrying the result object, and errors as message 2 carrying the
 * error text. Both are posted to a RequestUrlHandler for handling.
 */
package com.live.android.erliaorio.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ImageUrlRequest;

import java.util.HashMap;
import java.util.Map;

public class UrlRequest  implements ResultListener{
	boolean first=true;	
	public void request(String fileFullCode,int requestCode){
		
		BaseRequest request  = new ImageUrlRequest(UrlRequest.this,fileFullCode,requestCode);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", 5);
		request.send(params, 0, null);
		
	}

	@Override
	public void handleErrorInfo(String msg, Object obj, int accept,
			int send, int requestCode, int netCode) {
		// Only the message text is forwarded; the error object and codes are dropped.
		Message mess = new Message();
		mess.obj = msg;
		mess.what = 2;
		mHandler.sendMessage(mess);
	}


	@Override
	public void handleResult(Object obj, Object info, Object obj2,
			Object obj3, int send, int requestCode, int result, int netCode) {
		Message mess = new Message();
		mess.obj = obj;
		mess.what = 1;
		mHandler.sendMessage(mess);

	}
	
	public void logOutError(Object arg0, Object arg1, Object arg2) {
		
	}
	
	
	
	/**
	 * The handler is bound to the main looper, so these messages are handled on the main thread
	 * whichever thread the callbacks run on.
	 */
	private Handler mHandler = new RequestUrlHandler(this, Looper.getMainLooper());
	
}
