package com.live.android.erliaorio.bean;

/**
 * An event on the default EventBus. The code tells subscribers what happened; the object, the
 * data and the index carry what the sender attached, and are null or 0 when it attached none.
 */
public class MessageEvent {

    private int messageEventCode;
    private Object messageEventObject;
    private Object messageEventData;
    private int index;

    public MessageEvent() {
    }

    public MessageEvent(int messageEventCode) {
        this.messageEventCode = messageEventCode;
    }

    /**
     * The same value as getMessageEventCode().
     */
    public int getCode() {
        return messageEventCode;
    }

    public int getMessageEventCode() {
        return messageEventCode;
    }

    public void setMessageEventCode(int messageEventCode) {
        this.messageEventCode = messageEventCode;
    }

    public Object getMessageEventObject() {
        return messageEventObject;
    }

    public void setMessageEventObject(Object messageEventObject) {
        this.messageEventObject = messageEventObject;
    }

    public Object getMessageEventData() {
        return messageEventData;
    }

    public void setMessageEventData(Object messageEventData) {
        this.messageEventData = messageEventData;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
