package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's message (io.rong.imlib.model.Message): one message of a conversation as
 * the client stores it. Queries hand out copies, so a list once returned keeps the state it had.
 */
public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /**
     * Whether a received message has been read; sent messages count as read.
     */
    public static class ReceivedStatus {

        private boolean read;

        /**
         * Takes a plain read flag here, while RongCloud's ReceivedStatus is built from an int bit
         * flag and also tracks listened, downloaded and retrieved states.
         */
        public ReceivedStatus(boolean read) {
            this.read = read;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead() {
            read = true;
        }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(false);
    private long sentTime;
    private String objectName;
    private MessageContent content;
    private String uId;

    public Message() {
    }

    /**
     * A copy with its own received status.
     */
    public Message(Message other) {
        conversationType = other.conversationType;
        targetId = other.targetId;
        messageId = other.messageId;
        messageDirection = other.messageDirection;
        senderUserId = other.senderUserId;
        receivedStatus = new ReceivedStatus(other.receivedStatus.isRead());
        sentTime = other.sentTime;
        objectName = other.objectName;
        content = other.content;
        uId = other.uId;
    }

    public static Message obtain(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = conversationType;
        message.content = content;
        return message;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    /**
     * The id the message has on every side (sender and receiver stores alike).
     */
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
