/*
 * Receives signal strength changes and forwards them to PreloadManager. It queues them on the
 * manager's handler while the manager's thread is alive, and otherwise calls handleSignalStrength
 * directly.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class SignalStrengthListener extends PhoneStateListener {
    final PreloadManager manager;

    SignalStrengthListener( PreloadManager manager ) {
        super();
        this.manager = manager;
    }

    @Override
    public void onSignalStrengthsChanged( SignalStrength signalStrength ) {
        super.onSignalStrengthsChanged(signalStrength);
        if (( ( manager.thread != null ) && manager.thread.isAlive() ) && ( manager.handler != null )) {
            // Once the count passes two, pending what=1 messages are removed and the count
            // restarts. Counting from zero, the fourth update clears the queue before being sent.
            if (manager.signalCount.get() > 2) {
                manager.signalCount.set(0);
                manager.handler.removeMessages(1);
            }
            manager.signalCount.getAndIncrement();
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = signalStrength;
            manager.handler.sendMessage(msg);
        } else {
            manager.handleSignalStrength(signalStrength);
        }
    }

}
