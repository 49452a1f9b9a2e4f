package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMKit's shown conversation (io.rong.imkit.model.UIConversation): the
 * conversation a row of the conversation list shows.
 */
public class UIConversation {

    private final Conversation conversation;

    private UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public static UIConversation obtain(Conversation conversation) {
        return new UIConversation(conversation);
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public boolean isTop() {
        return conversation.isTop();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    /**
     * The latest message's content, or null for a conversation without messages.
     */
    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }
}
