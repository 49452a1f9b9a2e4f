package com.permissionx.guolindev.callback;

import java.util.List;

/**
 * Stand-in for PermissionX's result callback (com.permissionx.guolindev.callback): called once
 * per request with whether all were granted, the granted list and the denied list.
 */
public interface RequestCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
