/*
 * Turns a completed connection into callbacks: a 2xx status causes the whole body to be read into
 * memory and passed to onBytes, and any other status or I/O failure goes to onError.
 * handleResponse and handleSecureResponse run the same steps for HttpURLConnection and
 * HttpsURLConnection, and both close the buffered stream in finally. Subclasses supply onBytes and
 * onError, and HttpRequest calls one of the two handle methods once per request.
 */
package com.chuanglan.shanyan_sdk.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP响应处理类
 */

public abstract class HttpResponseHandler {

    /**
     * 释放相关资源
     */
    private void release() {
        // 释放相关资源（如需要）
    }

    /**
     * 接收Response的返回信息
     */
    private void onResponseInfo(ResponseInfo info) {

    }

    /**
     * 将输入流读取为Byte数组
     *
     * @param inputStream 输入流
     * @return byte[]
     */
    private byte[] readStream(InputStream inputStream) throws IOException {

        // 从输入流中读取字节。
        ByteArrayOutputStream outSteam = null;
        // Any read failure is printed and thrown as an IOException, so partial bytes never reach
        // onBytes.
        try {
            outSteam = new ByteArrayOutputStream();
            // Chunks of up to 2048 bytes are appended until read returns -1, so the result is the
            // full body however long it is. An empty body gives an empty array.
            byte[] buffer = new byte[2048];

            int len;
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outSteam.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException("Response body read failed", e);
        } finally {
            // Closing a ByteArrayOutputStream keeps its buffer, so toByteArray below still returns
            // the collected bytes.
            if (outSteam != null) {
                try {
                    outSteam.flush();
                    outSteam.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 将输入流转为字节数组并返回。
        return outSteam.toByteArray();
    }

    /**
     * 处理返回的Byte数组回调
     *
     * @param bytes 返回Response的Byte数组
     */
    protected abstract void onBytes(byte[] bytes);

    /**
     * 处理失败的回调
     *
     * @param message 失败信息
     * @param code    异常类型名或HTTP状态码
     */
    public abstract void onError(String message, String code);

    /**
     * 处理Response
     *
     * @param urlConnection
     */
    public void handleResponse(HttpURLConnection urlConnection) {
        BufferedInputStream inputStream = null;

        try {
            // Only 200 through 299 count as success. For 404, onError receives message "Bad
            // Response Code404" and code "404".
            if (urlConnection.getResponseCode() >= 200
                    && urlConnection.getResponseCode() < 300) {
                // 获取Response相关属性，并组合为ResponseInfo
                String contentType = urlConnection.getContentType();
                int contentLength = urlConnection.getContentLength();
                onResponseInfo(new ResponseInfo(contentType, contentLength));
                // A non-IOException thrown by onBytes escapes this method after finally runs, and
                // HttpRequest's catch reports it through onError.
                inputStream = new BufferedInputStream(
                        urlConnection.getInputStream());
                // 将成功得到返回的数据全部读入
                onBytes(readStream(inputStream));
            } else {
                // HTTP CODE不在200範圍內
                onError("Bad Response Code" + urlConnection.getResponseCode(), urlConnection.getResponseCode() + "");
            }
        } catch (IOException e) {
            // 出现异常
            onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            // Runs whether or not the body was read. A close failure is only printed, since the
            // callback has already fired.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            release();
        }
    }

    /**
     * 处理Response
     *
     * @param urlConnection
     */
    public void handleSecureResponse(HttpsURLConnection urlConnection) {
        BufferedInputStream inputStream = null;

        try {
            // Same status rule and callbacks as handleResponse, applied to the HTTPS connection.
            if (urlConnection.getResponseCode() >= 200
                    && urlConnection.getResponseCode() < 300) {
                // 获取Response相关属性，并组合为ResponseInfo
                String contentType = urlConnection.getContentType();
                int contentLength = urlConnection.getContentLength();
                onResponseInfo(new ResponseInfo(contentType, contentLength));
                inputStream = new BufferedInputStream(
                        urlConnection.getInputStream());
                // 将成功得到返回的数据全部读入
                onBytes(readStream(inputStream));
            } else {
                // HTTP CODE不在200範圍內
                onError("Bad Response Code" + urlConnection.getResponseCode(), urlConnection.getResponseCode() + "");
            }
        } catch (IOException e) {
            // 出现异常
            onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            release();
        }
    }

}
