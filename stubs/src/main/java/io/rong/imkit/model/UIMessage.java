package io.rong.imkit.model;

import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud IMKit's shown message (io.rong.imkit.model.UIMessage): the message a row
 * of the conversation screen shows.
 */
public class UIMessage {

    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
