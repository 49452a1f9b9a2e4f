/*
 * Sends one HTTP or HTTPS request to a URL fixed at construction and hands the connection to an
 * HttpResponseHandler. execute chooses timeouts from a stored init timeout and routes by URL
 * scheme to requestHttp or requestHttps. Both share three body modes: GET with no body, an
 * encrypted POST whose map is turned into compressed JSON and encrypted under a fresh random key,
 * or a URL-encoded form POST. The https path can also install its own SSLContext when the stored
 * ssl flag is "2". Exceptions inside the request methods' try blocks, including those thrown by
 * the handler's callbacks, are reported through handler.onError rather than thrown.
 */
package com.chuanglan.shanyan_sdk.http;

import android.content.Context;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.utils.CipherUtil;
import com.chuanglan.shanyan_sdk.utils.CryptoUtils;
import com.chuanglan.shanyan_sdk.utils.RandomKeys;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.json.JSONObject;

/**
 * HTTP请求基类
 */

class HttpRequest {

    // 请求的URL
    private String url = null;
    // 请求头
    private Map<String, String> headers = null;
    //请求上下文
    private Context context;

    /**
     * 创建HTTP请求
     *
     * @param url 请求的URL
     */
    HttpRequest(String url, Context context) {

        this.url = url;
        this.context = context;
        // Starts empty. applyHeaders copies these entries onto each connection before the
        // method-specific headers are set, so a later setRequestProperty with the same name
        // replaces the entry.
        this.headers = new HashMap<>();
    }

    /**
     * 请求HTTP资源
     *
     * @param method   请求方法
     * @param data     请求的参数Map集合
     * @param handler  请求回调方法
     */
    private void requestHttp(HttpMethod method, Map<String, String> data,
                             HttpResponseHandler handler, Boolean aBoolean, String s, int outTime, int inTime) {
        // Declared outside the try so the finally block can disconnect and close whatever was
        // opened, even when an exception or the early return cuts the request short.
        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try {
            // 创建URL
            URL urlObj = new URL(url);
            // 创建HTTP连接
            HttpURLConnection _urlConnection = (HttpURLConnection) urlObj
                    .openConnection();
            // Saved before any setter can throw, so finally still disconnects if a timeout or
            // header step fails. A negative timeout, for example, makes setConnectTimeout throw
            // IllegalArgumentException, which lands in the catch below.
            urlConnection = _urlConnection;
            // 连接超时时间
            _urlConnection.setConnectTimeout(outTime);
            // Read超时时间
            _urlConnection.setReadTimeout(inTime);
            // 应用请求头
            applyHeaders(_urlConnection);

            // GET writes no body and ignores the data map, so any parameters must already be in
            // the URL.
            if (method == HttpMethod.GET) {

                // GET-将参数写入URL，GET不需要将数据写入数据流
                _urlConnection.setRequestMethod("GET");
            } else if (aBoolean) {
                // 设置请求方法
                _urlConnection.setRequestMethod("POST");
                // 将压缩并加密后的数据写入数据流
                byte[] byteData = encodeJson(data);
                // The random string is split by position: its first 16 characters become the
                // symmetric key and everything after index 16 becomes the IV. A string shorter
                // than 16 characters makes substring(0, 16) throw, which is reported through
                // onError.
                String randomKey = RandomKeys.generate();
                String key = randomKey.substring(0, 16);
                String iv = randomKey.substring(16);
                // s has two parts. Its first character is sent verbatim as the Data-Key prefix,
                // and the rest is parsed as the key that encrypts the random string; for s =
                // "1abc" the prefix is "1" and "abc" goes to parseKey. An empty s throws here and
                // ends in onError.
                String MpK = s.substring(1);
                String version_data = s.substring(0, 1);

                // 加密完整的随机串作为Data-Key
                String encryptKey = CipherUtil.encrypt(randomKey.getBytes(), CipherUtil.parseKey(MpK));
                // The body is compressed in encodeJson first and only then encrypted. The full
                // random string, whose halves are the key and IV used here, is what the Data-Key
                // header carries in encrypted form.
                byteData = CryptoUtils.encrypt(byteData, key, iv);
                _urlConnection.setRequestProperty("Content-Type", "application/json");
                _urlConnection.setRequestProperty("Content-Encoding", "gzip");
                _urlConnection.setRequestProperty("Data-Key", version_data + encryptKey);
                _urlConnection.setRequestProperty("sdkVersion", "2.3.2.3");
                // The headers are already set, but when the key could not be encrypted no body is
                // written. The handler receives an empty byte array as if the response were empty,
                // and the early return skips handleResponse while finally still disconnects.
                if (StringUtils.isEmpty(encryptKey)) {
                    handler.onBytes(new byte[0]);
                    return;
                }
                outputStream = _urlConnection.getOutputStream();
                outputStream.write(byteData);
            } else {
                // In the form branch the map is URL-encoded, and Content-Length is set from the
                // encoded byte count so the header matches exactly what is written.
                _urlConnection.setRequestMethod("POST");
                // 将参数写入URL，POST表单请求需要将数据写入数据流
                byte[] byteData = encodeForm(data);
                _urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                _urlConnection.setRequestProperty("Content-Length",
                        Integer.toString(byteData.length));

                outputStream = _urlConnection.getOutputStream();

                outputStream.write(byteData);
            }

            // 处理返回的数据
            handler.handleResponse(urlConnection);
        } catch (Exception e) {
            // 处理错误
            handler.onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            // Disconnecting and closing the stream are guarded separately so a failure in one does
            // not skip the other. Errors here are only printed.
            if (urlConnection != null) {
                // 关闭HTTP连接
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                // 刷新并关闭输出流
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 应用请求头
     *
     * @param urlConnection
     */
    private void applyHeaders(HttpURLConnection urlConnection) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 使用独立的SSLContext并按系统默认规则校验证书
     */
    private static void trustAllCertificates(HttpsURLConnection connection) {
        // Builds a separate TLS context whose only trust manager is TrustAllManager, which
        // forwards checks to the platform's default trust store. It pairs this with a hostname
        // verifier that also defers to the platform default. Any exception is swallowed; if it
        // occurs before setSSLSocketFactory, the connection keeps its original factory and
        // verifier.
        try {
            TrustManager[] trustAllCerts = new TrustManager[1];
            TrustManager tm = new TrustAllManager();
            trustAllCerts[0] = tm;
            // android 按系统默认规则校验证书
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new SecureRandom());
            SSLSocketFactory sf = sc.getSocketFactory();
            connection.setSSLSocketFactory(sf);
            connection.setHostnameVerifier(new AllowAllHostnameVerifier());
        } catch (Exception e) {
        }
    }

    /**
     * URLEncode后写入数据流
     *
     * @param data 写入的参数
     * @throws UnsupportedEncodingException 不支持的编码
     */
    private byte[] encodeForm(Map<String, String> data)
            throws UnsupportedEncodingException {
        // Null data yields an empty body, so the form POST still sends Content-Length 0.
        if (data == null) {
            return new byte[0];
        }
        StringBuilder sb = new StringBuilder();

        // Each pair becomes key=value with both sides UTF-8 URL-encoded and followed by '&'. For
        // {a=1, b=x y} this yields a=1&b=x+y or b=x+y&a=1, because the map's iteration order
        // decides the pair order.
        for (Map.Entry<String, String> entry : data.entrySet()) {

            sb.append(URLEncoder.encode(entry.getKey(), "utf-8"));

            sb.append("=");

            sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));

            sb.append("&");
        }
        // Trims only when at least one pair was appended, so an empty map gives an empty body
        // instead of failing on setLength(-1).
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString().getBytes("utf-8");
    }

    /**
     * 请求HTTPS资源
     *
     * @param method   请求方法
     * @param data     请求的参数Map集合
     * @param handler  请求回调方法
     * @param aBoolean 是否加密
     * @param s        首字符为Data-Key前缀，其余部分用于加密随机密钥
     */
    private void requestHttps(HttpMethod method, Map<String, String> data,
                              HttpResponseHandler handler, Boolean aBoolean, String s, int outTime, int inTime) {
        // Mirrors requestHttp step for step. The differences are the HttpsURLConnection cast, the
        // optional SSL override and handing the connection to handleSecureResponse.
        HttpsURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try {
            // 创建URL
            URL urlObj = new URL(url);
            // 创建HTTP连接
            HttpsURLConnection _urlConnection = (HttpsURLConnection) urlObj
                    .openConnection();

            urlConnection = _urlConnection;

            // The stored ssl flag defaults to "1", and only the exact value "2" installs the
            // separate SSL context. It is applied before timeouts, headers and body are set.
            String ssl = SpUtils.getString(context, "ssl", "1");
            if ("2".equals(ssl)) {
                trustAllCertificates(_urlConnection);
            }

            // 连接超时时间
            _urlConnection.setConnectTimeout(outTime);
            // Read超时时间
            _urlConnection.setReadTimeout(inTime);
            // 应用请求头
            applyHeaders(_urlConnection);

            if (method == HttpMethod.GET) {
                // GET-将参数写入URL，GET不需要将数据写入数据流

                _urlConnection.setRequestMethod("GET");
            } else if (aBoolean) {
                // 设置请求方法
                _urlConnection.setRequestMethod("POST");
                // 将压缩并加密后的数据写入数据流
                byte[] byteData = encodeJson(data);

                // Same key split and Data-Key layout as in requestHttp: the first 16 characters
                // are the key, the rest is the IV, the first character of s is the prefix and the
                // remainder of s is the key material.
                String randomKey = RandomKeys.generate();
                String key = randomKey.substring(0, 16);
                String iv = randomKey.substring(16);
                String MpK = s.substring(1);
                String version_data = s.substring(0, 1);

                // 加密完整的随机串作为Data-Key
                String encryptKey = CipherUtil.encrypt(randomKey.getBytes(), CipherUtil.parseKey(MpK));
                byteData = CryptoUtils.encrypt(byteData, key, iv);

                _urlConnection.setRequestProperty("Content-Type", "application/json");
                _urlConnection.setRequestProperty("Content-Encoding", "gzip");
                _urlConnection.setRequestProperty("Data-Key", version_data + encryptKey);
                _urlConnection.setRequestProperty("sdkVersion", "2.3.2.3");

                // As on the http path, an empty encrypted key yields an empty byte array for the
                // handler, and no body or response read follows.
                if (StringUtils.isEmpty(encryptKey)) {
                    handler.onBytes(new byte[0]);
                    return;
                }

                outputStream = _urlConnection.getOutputStream();

                outputStream.write(byteData);
            } else {
                // 设置请求方法
                _urlConnection.setRequestMethod("POST");
                // 将参数写入URL，POST表单请求需要将数据写入数据流
                byte[] byteData = encodeForm(data);
                _urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                _urlConnection.setRequestProperty("Content-Length",
                        Integer.toString(byteData.length));

                outputStream = _urlConnection.getOutputStream();
                // 写入数据流
                outputStream.write(byteData);
            }

            // 处理返回的数据
            handler.handleSecureResponse(urlConnection);
        } catch (Exception e) {
            // 处理错误
            handler.onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (urlConnection != null) {
                // 关闭HTTP连接
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                // 刷新并关闭输出流
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 应用请求头
     *
     * @param urlConnection
     */
    private void applyHeaders(HttpsURLConnection urlConnection) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }


    /**
     * 将参数转为JSON并压缩
     *
     * @param data 需要压缩的参数
     * @return 压缩后的byte[]
     */
    private byte[] encodeJson(Map<String, String> data) {
        // Null data becomes an empty byte array before compression, so the encrypted POST then
        // encrypts an empty payload.
        if (data == null) {
            return new byte[0];
        }

        // 将参数表转为JSON字符串
        JSONObject jsonObject = new JSONObject(data);
        // Because the map is String to String, every value is serialized as a JSON string.
        String jsonString = jsonObject.toString();

        // 压缩
        return CryptoUtils.compress(jsonString);
    }

    /**
     * 以HTTP方法及数据发送HTTP请求
     *
     * @param method   请求的方法
     * @param data     请求的参数
     * @param handler  请求的回调处理函数
     * @param aBoolean 是否加密
     * @param s        首字符为Data-Key前缀，其余部分用于加密随机密钥
     */
    void execute(HttpMethod method, Map<String, String> data,
                 HttpResponseHandler handler, Boolean aBoolean, String s) {

        // initTimeOut is in seconds (default 4) and is used only for unencrypted requests;
        // encrypted ones get a fixed 5000 ms connect and 25000 ms read timeout.
        int timeout = SpUtils.getInt(context, "initTimeOut", 4);
        int outTime = 0;
        int inTime = 0;
        // Unboxes aBoolean outside any try, so a null flag throws NullPointerException to the
        // caller instead of reaching onError.
        if (aBoolean) {
            outTime = 5000;
            inTime = 25000;
        } else {
            // Splits the remaining budget evenly between connect and read. With initTimeOut 4 and
            // AuthFlags.elapsedTime 1000, (4000 - 1000) / 2 gives 1500 ms each. Once elapsedTime
            // exceeds the budget the result is negative, and setConnectTimeout then throws inside
            // the request method, which reports it via onError.
            outTime = Math.round((timeout * 1000 - AuthFlags.elapsedTime) / 2);
            inTime = outTime;
        }

        // Scheme routing is a case-sensitive prefix test, so only URLs written as "https..." take
        // the TLS path with the ssl override and handleSecureResponse.
        if (url.startsWith("https")) {
            requestHttps(method, data, handler, aBoolean, s, outTime, inTime);
        } else {
            requestHttp(method, data, handler, aBoolean, s, outTime, inTime);
        }
    }


}
