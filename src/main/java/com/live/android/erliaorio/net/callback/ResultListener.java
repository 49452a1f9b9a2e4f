/*
 * Receives a request's parsed outcome through handleResult or its failure through handleErrorInfo;
 * both carry the mark, retCode and requestCode integers.
 */
package com.live.android.erliaorio.net.callback;

public interface ResultListener {
	public void handleResult(Object fromType, Object entity, Object requestEntity, Object baseDatas, int noticeCount,
			int mark, int retCode, int requestCode);

	public void handleErrorInfo(String info, Object entity, int mark, int retCode, int positionCode, int requestCode);
}
