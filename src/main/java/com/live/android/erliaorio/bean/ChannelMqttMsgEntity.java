package com.live.android.erliaorio.bean;

/**
 * A room message posted on the default EventBus for the call screen. subType is one of the
 * RoomMessageType codes and selects the body's class: ChannelMsgEntity for text and system
 * screens, ChannelGiftEntity for gifts, ChannelMsgIncome, ChannelMsgBlur, or a String for the
 * duration notice. callId names the call the message belongs to.
 */
public class ChannelMqttMsgEntity {

    private int type;
    private int subType;
    private long callId;
    private Object body;

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
