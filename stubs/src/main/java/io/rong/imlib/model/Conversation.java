package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's conversation (io.rong.imlib.model.Conversation): a snapshot of one
 * conversation of the logged-in user, with its latest message and unread count.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE("private"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /**
         * The name used in conversation URIs, e.g. rong://pkg/conversation/private.
         */
        public String getName() {
            return name;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private boolean top;
    private int unreadMessageCount;
    private Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId, boolean top, int unreadMessageCount, Message latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.top = top;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessage = latestMessage;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /**
     * The latest message's content, or null while the conversation holds no message.
     */
    public MessageContent getLatestMessage() {
        return latestMessage == null ? null : latestMessage.getContent();
    }

    public long getSentTime() {
        return latestMessage == null ? 0 : latestMessage.getSentTime();
    }

    /**
     * The latest message's status; a conversation without messages reads as read.
     */
    public Message.ReceivedStatus getReceivedStatus() {
        return latestMessage == null ? new Message.ReceivedStatus(true) : latestMessage.getReceivedStatus();
    }
}
