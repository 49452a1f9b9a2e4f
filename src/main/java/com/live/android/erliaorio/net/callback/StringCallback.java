/*
 * Receives a request's raw response text on success, or a message for the user on failure.
 */
package com.live.android.erliaorio.net.callback;

public interface StringCallback {
	public void onSuccess(String data);

	public void onError(String info);
}
