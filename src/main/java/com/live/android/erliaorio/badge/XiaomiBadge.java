/*
 * Shows the count by posting a notification whose extraNotification object receives the count
 * through a reflective setMessageCount call. If that field or method is absent, the reflective
 * lookup throws before notify runs. The stack trace is then printed and nothing is posted.
 */
package com.live.android.erliaorio.badge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.yy.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 小米角标
 */
public class XiaomiBadge implements BadgeSender {

    public void updateCount(int count) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) ErliaoApplication.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification.Builder(ErliaoApplication.getInstance())
                    .setContentTitle("未读消息数")
                    .setContentText("未读消息数")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .build();
            // getDeclaredField finds only fields declared directly on the notification's own
            // runtime class.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
            // A fixed id of 0 makes each call replace the previous badge notification instead of
            // adding another one.
            mNotificationManager.notify(0, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
