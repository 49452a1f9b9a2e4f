package com.live.android.erliaorio.im;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.live.android.erliaorio.app.ErliaoApplication;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Plays the notification sound and vibrates for a new counted message, as the user's settings in
 * IMUtil say, then hands the message on to the app's listener. Messages of the open conversation
 * (ErliaoApplication.lastActiveTime) and messages that waited offline make no alert.
 */
class MessageAlertListener extends RongIMClient.OnReceiveMessageWrapperListener {
    final RongIMClient.OnReceiveMessageWrapperListener listener;

    MessageAlertListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        boolean counted = tag != null && (tag.flag() & MessageTag.ISCOUNTED) != 0;
        ErliaoApplication application = ErliaoApplication.getInstance();
        if (counted && !offline && left == 0
                && !String.valueOf(application.lastActiveTime).equals(message.getSenderUserId())) {
            if (IMUtil.voice == 1) {
                Ringtone ringtone = RingtoneManager.getRingtone(application, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                if (ringtone != null) {
                    ringtone.play();
                }
            }
            if (IMUtil.vibrate == 1) {
                Vibrator vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(300);
                }
            }
        }
        return listener != null && listener.onReceived(message, left, hasPackage, offline);
    }
}
