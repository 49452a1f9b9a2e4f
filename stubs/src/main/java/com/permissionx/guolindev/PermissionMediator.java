package com.permissionx.guolindev;

import android.support.v4.app.FragmentActivity;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PermissionX's mediator (com.permissionx.guolindev): holds the activity until the
 * permissions to ask for are named.
 */
public class PermissionMediator {
    private final FragmentActivity activity;

    PermissionMediator(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Names the permissions of this request.
     */
    public PermissionBuilder permissions(List<String> permissions) {
        return new PermissionBuilder(activity, new ArrayList<>(permissions));
    }
}
