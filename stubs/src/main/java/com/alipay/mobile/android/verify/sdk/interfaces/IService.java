package com.alipay.mobile.android.verify.sdk.interfaces;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the Alipay verify SDK's service: the biz code the server needs, and the start of a
 * verification for a certifyId.
 */
public interface IService {
    String getBizCode(Context context);

    void startService(Activity activity, JSONObject request, ICallback callback);
}
