/*
 * Process-wide singleton Handler on the main looper, created lazily through the holder class, that
 * passes each message to every registered MessageListener. Listeners sit in a HashSet, so
 * duplicates collapse and the dispatch order is not defined. clearListeners, called from
 * ErliaoApplication.onTerminate, empties the set and drops all pending work.
 */
package com.live.android.erliaorio.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class GlobalMessageHandler extends Handler {

    public interface MessageListener {
        void onMessage(Message message);
    }

    public static GlobalMessageHandler getInstance() {
        return InstanceHolder.instance;
    }

    private Set<MessageListener> listeners = new HashSet<>();
    private String tag = GlobalMessageHandler.class.getSimpleName();

    private static class InstanceHolder {
        private static final GlobalMessageHandler instance
                = new GlobalMessageHandler();
    }

    private GlobalMessageHandler() {
        super(Looper.getMainLooper());
        Log.e(tag, "GlobalHandler创建");
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        for (MessageListener listener : listeners) {
            listener.onMessage(msg);
        }
    }

    public void clearListeners() {
        listeners.clear();
        // A null token removes every pending callback and message, whatever its what value.
        removeCallbacksAndMessages(null);
    }

}
