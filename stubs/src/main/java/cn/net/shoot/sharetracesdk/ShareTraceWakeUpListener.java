package cn.net.shoot.sharetracesdk;

/**
 * Stand-in for ShareTrace's wake-up callback (cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener).
 */
public interface ShareTraceWakeUpListener {
    void onWakeUp(AppData data);
}
