package com.chuanglan.shanyan_sdk.http;

/**
 * HTTP响应信息
 */

class ResponseInfo {

    // Response的相关属性
    private int contentLength;
    private String contentType;

    /**
     * Response的相关属性
     *
     * @param contentType   Response Body的类型
     * @param contentLength Response的Content的长度
     */
    public ResponseInfo(String contentType, int contentLength) {
        this.contentType = contentType;
        // The length is -1 when the response declares none.
        this.contentLength = contentLength;
    }
}
