package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in plumbing of the RongCloud client: one user's conversations and messages, in memory. The
 * unread count of a conversation is the number of its received, counted messages not yet read.
 */
class MessageStore {

    /**
     * What the store keeps per conversation besides its messages.
     */
    private static class Record {
        final Conversation.ConversationType type;
        final String targetId;
        boolean top;

        Record(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Record> records = new LinkedHashMap<>();
    private int nextMessageId = 1;

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + "/" + targetId;
    }

    private static boolean belongs(Message message, Conversation.ConversationType type, String targetId) {
        return message.getConversationType() == type && message.getTargetId().equals(targetId);
    }

    /**
     * Keeps the message under a new id and makes its conversation show in the list again.
     */
    void add(Message message) {
        message.setMessageId(nextMessageId++);
        messages.add(message);
        String key = key(message.getConversationType(), message.getTargetId());
        if (!records.containsKey(key)) {
            records.put(key, new Record(message.getConversationType(), message.getTargetId()));
        }
    }

    /**
     * Copies of up to count messages older than oldestMessageId (all when it is not positive),
     * newest first.
     */
    List<Message> history(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            Message message = messages.get(i);
            if (belongs(message, type, targetId) && (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId)) {
                result.add(new Message(message));
            }
        }
        return result;
    }

    Message find(Conversation.ConversationType type, String targetId, String uId) {
        for (Message message : messages) {
            if (belongs(message, type, targetId) && uId.equals(message.getUId())) {
                return message;
            }
        }
        return null;
    }

    private int unread(Conversation.ConversationType type, String targetId) {
        int count = 0;
        for (Message message : messages) {
            if (belongs(message, type, targetId) && isUnread(message)) {
                count++;
            }
        }
        return count;
    }

    private static boolean isUnread(Message message) {
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        return message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && !message.getReceivedStatus().isRead()
                && tag != null && (tag.flag() & MessageTag.ISCOUNTED) != 0;
    }

    /**
     * Snapshots of the listed conversations of the given types (all when none is given): pinned
     * ones first, then the latest message first.
     */
    List<Conversation> conversations(Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        for (Record record : records.values()) {
            if (types.length > 0 && !contains(types, record.type)) {
                continue;
            }
            List<Message> latest = history(record.type, record.targetId, 0, 1);
            result.add(new Conversation(record.type, record.targetId, record.top,
                    unread(record.type, record.targetId), latest.isEmpty() ? null : latest.get(0)));
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return result;
    }

    int unreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Record record : records.values()) {
            if (types.length == 0 || contains(types, record.type)) {
                count += unread(record.type, record.targetId);
            }
        }
        return count;
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    boolean deleteMessages(int[] messageIds) {
        boolean deleted = false;
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            int id = it.next().getMessageId();
            for (int messageId : messageIds) {
                if (id == messageId) {
                    it.remove();
                    deleted = true;
                    break;
                }
            }
        }
        return deleted;
    }

    /**
     * Deletes every message of the conversation; the conversation stays listed.
     */
    boolean deleteMessages(Conversation.ConversationType type, String targetId) {
        boolean deleted = false;
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            if (belongs(it.next(), type, targetId)) {
                it.remove();
                deleted = true;
            }
        }
        return deleted;
    }

    /**
     * Takes the conversation off the list with its unread count; its messages stay for history and
     * a new message lists it again.
     */
    boolean removeConversation(Conversation.ConversationType type, String targetId) {
        clearUnread(type, targetId);
        return records.remove(key(type, targetId)) != null;
    }

    boolean setTop(Conversation.ConversationType type, String targetId, boolean top) {
        Record record = records.get(key(type, targetId));
        if (record == null) {
            return false;
        }
        record.top = top;
        return true;
    }

    boolean clearUnread(Conversation.ConversationType type, String targetId) {
        for (Message message : messages) {
            if (belongs(message, type, targetId)) {
                message.getReceivedStatus().setRead();
            }
        }
        return true;
    }

    /**
     * Nothing in the app saves a text draft, so a conversation never holds one: this only answers
     * whether the conversation is listed.
     */
    boolean clearDraft(Conversation.ConversationType type, String targetId) {
        return records.containsKey(key(type, targetId));
    }
}
