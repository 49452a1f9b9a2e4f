/*
 * Starts a face-verification flow through the verification SDK, exposed as a lazily created
 * singleton. startVerify packs the certify id, the url and a biz code from the SDK into a JSON
 * token and passes it, with the caller's callback, to the SDK service.
 */
package com.live.android.erliaorio.faceverify;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

public class FaceVerifier {
    public static FaceVerifier getInstance() {
        return FaceVerifierHolder.INSTANCE;
    }

    private String appId = "YOUR_ALIPAY_APP_ID";
    private String charset = "utf-8";

    private FaceVerifier() {
    }

    private String getBizCode(Context context) {
        return ServiceFactory.build().getBizCode(context);
    }

    public void startVerify(Activity activity, String certifyId, String url, ICallback listener) {
        JSONObject verifyToken = new JSONObject();
        verifyToken.put("url", url);
        verifyToken.put("certifyId", certifyId);
        // The biz code is asked of the SDK for this activity on every call, not cached.
        verifyToken.put("bizCode", getBizCode(activity));
        ServiceFactory.build().startService(activity, verifyToken, listener);
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization makes that construction happen once across threads.
     */
    static final class FaceVerifierHolder {
        static final FaceVerifier INSTANCE = new FaceVerifier();
    }

}
