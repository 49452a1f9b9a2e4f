/*
 * Receives the outcome of a share: onSuccess, or onFailure with a user-facing message.
 */
package com.live.android.erliaorio.share;

// Callers override both methods
public class ShareCallback {
    public void onSuccess() {
        throw null;
    }

    public void onFailure(String message) {
        throw null;
    }
}
