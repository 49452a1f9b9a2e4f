package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

/**
 * Stand-in for the Alipay verify SDK's result callback: the response carries "resultStatus"
 * (9000 finished, 6001 cancelled by the user, 6002 network error, 4000 error) and "result".
 */
public interface ICallback {
    void onResponse(Map<String, String> response);
}
