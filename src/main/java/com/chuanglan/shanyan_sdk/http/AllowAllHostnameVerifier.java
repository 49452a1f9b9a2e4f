/*
 * Checks a hostname by passing it and the TLS session to the platform's default HttpsURLConnection
 * verifier and returning its answer.
 */
package com.chuanglan.shanyan_sdk.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * HOST验证交由系统默认的HOST校验处理
 */

final class AllowAllHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String arg0, SSLSession arg1) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
    }
}
