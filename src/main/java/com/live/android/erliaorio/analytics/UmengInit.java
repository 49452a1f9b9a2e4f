/*
 * Starts the analytics SDK in two stages: a pre-init with app key and channel, then a full init
 * that also takes the device type and message secret.
 */
package com.live.android.erliaorio.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

public class UmengInit {

    public static void initUmeng(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", ChannelConfig.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");
    }

    /**
     * Only secondary processes get the full init at once; in the main process initUmeng must be
     * called separately to finish setup.
     */
    public static void preInitUmeng(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", ChannelConfig.CHANNEL);
        // 非主进程直接初始化
        if (!UmengInit.isMainProcess(context)) {
            initUmeng(context);
        }
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }
}
