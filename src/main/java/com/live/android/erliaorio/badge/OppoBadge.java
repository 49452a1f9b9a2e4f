package com.live.android.erliaorio.badge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.live.android.erliaorio.app.ErliaoApplication;

/**
 * OPPO角标
 */
public class OppoBadge implements BadgeSender {

    public void updateCount(int count) {
        try {
            Bundle extra = new Bundle();
            extra.putInt("app_badge_count", count); // 要显示的角标数目
            ErliaoApplication.getInstance().getContentResolver().call(
                    Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null,
                    extra);
        } catch (Exception e) {
            // Older OPPO launchers have no badge provider and listen for this broadcast instead.
            try {
                Intent intent = new Intent("com.oppo.unsettledevent");
                // The launcher reads the package under the key "pakeageName", spelt this way.
                intent.putExtra("pakeageName", "com.live.android.yy"); // 该组件的包名
                intent.putExtra("number", count);
                intent.putExtra("upgradeNumber", count);
                ErliaoApplication.getInstance().sendBroadcast(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
