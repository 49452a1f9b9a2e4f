/*
 * Receives one request's result code together with its elapsed time in milliseconds.
 */
package com.live.android.erliaorio.net.callback;

public interface TimedResultCallback {
    void onResult(int code, int duration);
}
