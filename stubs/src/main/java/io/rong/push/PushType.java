package io.rong.push;

/**
 * Stand-in for RongCloud push's vendor channels (io.rong.push.PushType).
 */
public enum PushType {
    RONG, HUAWEI, XIAOMI, OPPO, VIVO, MEIZU, FCM
}
