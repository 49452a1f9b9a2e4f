package com.permissionx.guolindev;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for PermissionX (com.permissionx.guolindev), the support-library variant: the entry
 * point. {@code PermissionX.init(activity).permissions(list).request(callback)} asks the system for
 * the permissions through the activity and reports the granted and denied lists to the callback.
 */
public class PermissionX {

    private PermissionX() {
    }

    /**
     * Starts a request from the given activity.
     */
    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }
}
