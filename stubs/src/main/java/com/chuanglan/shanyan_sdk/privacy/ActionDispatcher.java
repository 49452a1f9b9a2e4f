package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

import java.util.UUID;

/**
 * Stand-in for the Shanyan SDK initialization request (com.chuanglan.shanyan_sdk.privacy):
 * Shanyan's service cannot be reached here, so a dispatch answers at once as that service does
 * for a known app: the app id and a new session uuid are stored, every carrier channel stays on,
 * and the process callback gets onInitEnd with 1022.
 */
public class ActionDispatcher {
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();
    private Context context;
    private String appId;
    private ProcessResultCallback processCallback;

    public interface ProcessResultCallback {
        void onPrepare(int type);

        void onLoginEnd(int code, int processName, String result, String desc1, String desc3, long svcStartTime, long authEnd);

        void onInitEnd(int code, int processName, String result, String desc, boolean preResult, long svcStartTime, long authEnd);
    }

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void setProcessCallback(ProcessResultCallback callback) {
        this.processCallback = callback;
    }

    public void dispatch(int processName, long startUptime, long startMillis) {
        ProcessResultCallback callback = processCallback;
        if (callback == null) {
            return;
        }
        callback.onPrepare(processName);
        AuthFlags.initStatus.set(1);
        if (context == null || StringUtils.isEmpty(appId)) {
            AuthFlags.initStatus.set(0);
            callback.onLoginEnd(1014, processName, StringUtils.formatError(1014, "未初始化", "未初始化"),
                    "1014", "未初始化", SystemClock.uptimeMillis() - startUptime, startMillis);
            return;
        }
        SpUtils.putString(context, "appId", appId);
        SpUtils.putString(context, "uuid", UUID.randomUUID().toString());
        AuthFlags.initStatus.set(2);
        callback.onInitEnd(1022, processName, StringUtils.formatError(1022, "初始化成功", "初始化成功"),
                "初始化成功", false, SystemClock.uptimeMillis() - startUptime, startMillis);
    }
}
