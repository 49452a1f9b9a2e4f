package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Shanyan SDK preloader (com.chuanglan.shanyan_sdk.privacy): follows the cell
 * signal strength on its own thread and keeps the latest level.
 */
public class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();
    HandlerThread thread;
    Handler handler;
    final AtomicInteger signalCount = new AtomicInteger(0);
    private volatile int signalLevel = -1;

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must run on a thread with a looper, as the telephony listener needs one.
     */
    public synchronized void preload(Context context) {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("shanyan-preload");
        thread.setDaemon(true);
        thread.start();
        handler = new SignalStrengthHandler(this, thread.getLooper());
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            manager.listen(new SignalStrengthListener(this), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    void handleSignalStrength(SignalStrength signalStrength) {
        if (signalStrength != null) {
            signalLevel = signalStrength.getLevel();
        }
    }
}
