/*
 * Decodes each response body to a String in the stored charset and hands it to onText, which
 * subclasses implement instead of onBytes.
 */
package com.chuanglan.shanyan_sdk.http;

import java.io.UnsupportedEncodingException;

/**
 * HTTP响应处理类
 */

public abstract class CharsetResponseHandler extends HttpResponseHandler {

    private String charset = null;

    public CharsetResponseHandler() {
        this("utf-8");
    }

    private CharsetResponseHandler(String charset) {
        this.charset = charset;
    }

    @Override
    public void onBytes(byte[] bytes) {
        try {
            onText(new String(bytes, charset));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name is reported through onError with the exception's class name
            // as code, and onText is not called.
            onError(e.toString(), e.getClass().getSimpleName());
        }
    }

    /**
     * 处理返回的文本回调
     */
    protected abstract void onText(String text);
}
