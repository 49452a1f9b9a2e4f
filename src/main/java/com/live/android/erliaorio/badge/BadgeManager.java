/*
 * Picks a badge updater from Build.MANUFACTURER, matched case-insensitively against four names,
 * and passes the count to a newly created instance on each call. Any other manufacturer gets no
 * badge update at all.
 */
package com.live.android.erliaorio.badge;

import android.os.Build;

public class BadgeManager {

    public static void updateBadge(int count) {

        String manufactory = Build.MANUFACTURER;
        // 小米
        if (manufactory.equalsIgnoreCase("xiaomi")) {
            new XiaomiBadge().updateCount(count);
        }
        // 华为
        else if (manufactory.equalsIgnoreCase("huawei")) {
            new HuaweiBadge().updateCount(count);
        } else if (manufactory.equalsIgnoreCase("vivo")) {
            new LauncherBadge().updateCount(count);
        }
        // OPPO
        else if (manufactory.equalsIgnoreCase("oppo")) {
            new OppoBadge().updateCount(count);
        }
    }

}
