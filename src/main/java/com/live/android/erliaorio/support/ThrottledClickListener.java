package com.live.android.erliaorio.support;

import android.os.SystemClock;
import android.view.View;

/**
 * Ignores a click that comes within one second of the previous one.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long uptimeMillis = SystemClock.uptimeMillis();
        long duration = uptimeMillis - this.lastClickTime;
        // Updated even for ignored clicks, so taps arriving less than a second apart keep being
        // ignored until a one-second gap occurs.
        this.lastClickTime = uptimeMillis;
        // The first click passes only once uptime exceeds 1000 ms, since lastClickTime starts at
        // 0.
        if (duration <= 1000L) {
            return;
        }
        onThrottledClick(v);
    }

    public abstract void onThrottledClick(View view);
}
