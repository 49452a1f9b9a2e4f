package com.live.android.erliaorio.mqtt;

/**
 * MQTT quality of service levels; value is the level number the broker uses.
 */
public enum Qos {
    AT_MOST_ONCE(0),
    AT_LEAST_ONCE(1),
    EXACTLY_ONCE(2);

    public final int value;

    Qos(int value) {
        this.value = value;
    }
}
