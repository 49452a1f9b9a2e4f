package io.rong.imlib;

/**
 * Stand-in plumbing of the RongCloud client: one message as it travels between two clients
 * through a MessageTransport. The content is the bytes the content type's encode() gave.
 */
public class TransportMessage {

    private final String conversationType;
    private final String senderUserId;
    private final String targetId;
    private final String objectName;
    private final byte[] content;
    private final String pushData;
    private final long sentTime;
    private final String uId;

    /**
     * @param conversationType the name of a Conversation.ConversationType, e.g. "PRIVATE"
     * @param targetId         the user the message is for
     * @param pushData         what the sender handed with the message (the app passes the
     *                         message token its server gave for the send)
     */
    public TransportMessage(String conversationType, String senderUserId, String targetId, String objectName,
                            byte[] content, String pushData, long sentTime, String uId) {
        this.conversationType = conversationType;
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.objectName = objectName;
        this.content = content;
        this.pushData = pushData;
        this.sentTime = sentTime;
        this.uId = uId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getObjectName() {
        return objectName;
    }

    public byte[] getContent() {
        return content;
    }

    public String getPushData() {
        return pushData;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getUId() {
        return uId;
    }
}
