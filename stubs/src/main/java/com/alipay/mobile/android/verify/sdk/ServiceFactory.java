package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.activity.ActivityBridge;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;
import com.alipay.zoloz.toyger.workspace.WorkspaceCallback;

/**
 * Stand-in for the Alipay verify SDK's entry (com.alipay.mobile.android.verify.sdk): a service
 * starts the SDK through ActivityBridge and runs the face capture in the ZOLOZ Toyger workspace,
 * which answers the callback when the verification has finished.
 */
public class ServiceFactory {
    /** The stand-in offers the face flow only. */
    static final String BIZ_CODE_FACE = "FACE";

    public static IService build() {
        return new VerifyService();
    }

    static class VerifyService implements IService {
        @Override
        public String getBizCode(Context context) {
            return BIZ_CODE_FACE;
        }

        @Override
        public void startService(Activity activity, JSONObject request, ICallback callback) {
            new ActivityBridge(activity);
            new WorkspaceCallback(activity, request, callback).start();
        }
    }
}
