package com.live.android.erliaorio.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The MQTT broker settings the server hands in "imSetting": url is the broker host, and port its
 * TCP port.
 */
public class ImConnectInfo implements Serializable {

    private String url;
    private int port;
    private String clientId;
    private String userName;
    private String pwd;

    public ImConnectInfo() {
    }

    /**
     * Missing keys give empty strings and port 1883, the standard MQTT TCP port.
     */
    public void parseInfo(JSONObject obj) {
        this.url = obj.optString("url", "");
        this.port = obj.optInt("port", 1883);
        this.clientId = obj.optString("clientId", "");
        this.userName = obj.optString("userName", "");
        this.pwd = obj.optString("pwd", "");
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
