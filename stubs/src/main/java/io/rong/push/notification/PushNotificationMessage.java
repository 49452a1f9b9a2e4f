package io.rong.push.notification;

/**
 * Stand-in for RongCloud push's notification payload (io.rong.push.notification.PushNotificationMessage).
 */
public class PushNotificationMessage {
    private final String targetId;

    public PushNotificationMessage(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }
}
