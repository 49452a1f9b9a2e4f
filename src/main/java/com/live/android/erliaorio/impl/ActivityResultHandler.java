/*
 * Implements both ActivityResultListener callbacks, for activity results and for permission
 * request results, in one class.
 */
package com.live.android.erliaorio.impl;

import android.content.Intent;

public class ActivityResultHandler implements ActivityResultListener {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        throw null;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        throw null;
    }
}
