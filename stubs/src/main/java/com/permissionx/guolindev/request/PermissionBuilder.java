package com.permissionx.guolindev.request;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PermissionX's request builder (com.permissionx.guolindev.request). Permissions the
 * app already holds are granted at once; the rest are asked for through an invisible fragment
 * added to the activity, whose result completes the lists.
 */
public class PermissionBuilder {
    private static final String FRAGMENT_TAG = "InvisibleFragment";

    private final FragmentActivity activity;
    private final List<String> permissions;

    public PermissionBuilder(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    /**
     * Asks for the named permissions and reports the outcome to callback.
     */
    public void request(RequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            callback.onResult(true, granted, new ArrayList<String>());
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        InvisibleFragment fragment = (InvisibleFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new InvisibleFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.requestNow(granted, toAsk, callback);
    }
}
