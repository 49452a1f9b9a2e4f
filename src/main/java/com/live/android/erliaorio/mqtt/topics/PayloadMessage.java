package com.live.android.erliaorio.mqtt.topics;

/**
 * A message body the app sends: the data and the time the message was made, in milliseconds.
 */
public class PayloadMessage<T> {

    private final T data;
    private final long messageTime;

    public PayloadMessage(T data) {
        this.data = data;
        this.messageTime = System.currentTimeMillis();
    }

    public T getData() {
        return data;
    }

    public long getMessageTime() {
        return messageTime;
    }
}
