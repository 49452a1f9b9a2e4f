package com.live.android.erliaorio.share;

/**
 * Single-method callback; QqShareHelper passes login results to it with type code 25.
 */
public interface ResultCallback {
    void onResult(Object result, Object extra, int type);
}
