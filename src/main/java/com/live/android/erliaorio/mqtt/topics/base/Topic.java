package com.live.android.erliaorio.mqtt.topics.base;

/**
 * An MQTT topic. Literals are built from levels separated by "/": the root "im", the direction
 * ("client" for topics the app publishes, "server" for topics it subscribes), the scope
 * ("unicast" for one user, "broadcast" for everyone, "room" for a call), ids and the module.
 */
public abstract class Topic {

    protected static final String ROOT = "im";

    /**
     * The topic string used on the wire.
     */
    public abstract String getLiteral();
}
