package com.live.android.erliaorio.mqtt.constants;

/**
 * A change of the MQTT connection posted on the default EventBus. state is one of the
 * "com.xiehou360.im.mei.mqtt.*" names (connectSuccess, connectFail, reconnect, disconnect,
 * deliveryComplete); msg gives the detail, empty when there is none.
 */
public class MqttStateEntity {

    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
