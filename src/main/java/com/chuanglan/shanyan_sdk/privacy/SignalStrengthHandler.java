/*
 * Runs on the looper it is given. It casts each message's object to SignalStrength and passes it
 * to PreloadManager.handleSignalStrength on that looper's thread.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SignalStrength;

class SignalStrengthHandler extends Handler {
    final PreloadManager manager;

    SignalStrengthHandler( PreloadManager manager, Looper looper ) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage( Message msg ) {
        SignalStrength signalStrength = (SignalStrength) msg.obj;
        manager.handleSignalStrength(signalStrength);
    }

}
