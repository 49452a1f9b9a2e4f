package com.live.android.erliaorio.impl;

import android.content.Intent;

/**
 * Registered on BaseActivity/BaseTransActivity; returning true consumes the result.
 */
public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
