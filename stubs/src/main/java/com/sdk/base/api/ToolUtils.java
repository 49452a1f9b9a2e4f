package com.sdk.base.api;

import android.content.Context;

/**
 * Stand-in for the China Unicom auth SDK tools (com.sdk.base.api): drops the SDK's cached
 * results.
 */
public class ToolUtils {

    public static void clearCache(Context context) {
        context.getSharedPreferences("cucc_auth_cache", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
