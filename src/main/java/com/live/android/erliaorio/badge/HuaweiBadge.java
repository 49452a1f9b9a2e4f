package com.live.android.erliaorio.badge;

import android.os.Bundle;
import android.net.Uri;

import com.live.android.erliaorio.app.ErliaoApplication;

/**
 * 华为角标
 */
public class HuaweiBadge implements BadgeSender {

    public void updateCount(int count) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", "com.live.android.yy"); // 该组件的包名
            extra.putString("class", "com.live.android.erliaorio.activity.SplashActivity"); // 该组件入口Activity的全名（含包名）
            extra.putInt("badgenumber", count); // 要显示的角标数目
            // The Huawei launcher takes the count through its settings provider. Launchers
            // without that provider throw, which is swallowed like the other badge senders do.
            ErliaoApplication.getInstance().getContentResolver().call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
        }
    }
}
