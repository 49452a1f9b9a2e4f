/*
 * ActivityCompat delegate that logs the request code of each activity result and returns false
 * from both hooks, so ActivityCompat keeps its default handling of results and permission
 * requests.
 */
package com.live.android.erliaorio.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

class PermissionCompatLogger implements ActivityCompat.PermissionCompatDelegate {
    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d("ActivityCompat", "onActivityResult: " + requestCode);
        return false;
    }

    @Override
    public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        return false;
    }
}
