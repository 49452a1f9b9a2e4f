/*
 * Receives the Alipay identity-verification result map and logs its resultStatus, with one extra
 * log line when the status is "9001" or "9000".
 */
package com.live.android.erliaorio.activity.me;

import android.util.Log;

import java.util.Map;

/**
 * @FileName: com.live.android.erliaorio.activity.me.AlipayAuthCallback
 */
class AlipayAuthCallback implements com.alipay.mobile.android.verify.sdk.interfaces.ICallback {
    final AuthActivity activity;

    AlipayAuthCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Map<String, String> map) {
        String str = map.get("resultStatus");
        Log.d("AUTH", "onResponse: " + str);
        // c starts at 65535, meaning no match. The hash check picks a candidate, and equals
        // confirms it, giving 0 for "9001" and 1 for "9000". A missing resultStatus key leaves str
        // null, and hashCode then throws.
        char c = 65535;
        int hashCode = str.hashCode();
        // 1745751 is "9000".hashCode(), 1745752 is "9001".hashCode()
        if (hashCode != 1745751) {
            if (hashCode == 1745752) {
                if (str.equals("9001")) {
                    c = 0;
                }
            }
        } else if (str.equals("9000")) {
            c = 1;
        }
        if (c == 0) {
            Log.d("AUTH", "onResponse: " + str);
        } else if (c == 1) {
            Log.d("AUTH", "onResponse: 验证通过");
        }
    }
}
