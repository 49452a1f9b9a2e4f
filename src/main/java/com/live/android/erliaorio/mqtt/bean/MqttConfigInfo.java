package com.live.android.erliaorio.mqtt.bean;

import java.io.Serializable;

/**
 * Where and as whom to connect to the MQTT broker (JSON keys host, port, clientId, username, pwd,
 * uid). clientId is issued by the server; uid is the signed-in user, whose topics are used.
 */
public class MqttConfigInfo implements Serializable {

    public String host;
    public int port;
    public String clientId;
    public String username;
    public String pwd;
    public long uid;
}
