package com.permissionx.guolindev.request;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PermissionX's invisible fragment (com.permissionx.guolindev.request): it holds no
 * view, sends the system request and turns the system's answer into granted and denied lists.
 */
public class InvisibleFragment extends Fragment {
    private static final int REQUEST_CODE = 1;

    private List<String> alreadyGranted;
    private List<String> asked;
    private RequestCallback callback;

    void requestNow(List<String> granted, List<String> permissions, RequestCallback callback) {
        this.alreadyGranted = granted;
        this.asked = permissions;
        this.callback = callback;
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // An interrupted request answers with empty arrays: whatever was asked and not granted
        // counts as denied.
        List<String> granted = new ArrayList<>(alreadyGranted);
        List<String> denied = new ArrayList<>(asked);
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
                denied.remove(permissions[i]);
            }
        }
        RequestCallback result = callback;
        callback = null;
        result.onResult(denied.isEmpty(), granted, denied);
    }
}
