/*
 * Nothing here outlives the process, unlike the real client, whose local database keeps
 * conversations and messages across app starts and logins.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the RongCloud IM client (io.rong.imlib.RongIMClient): keeps each user's
 * conversations, messages and unread counts in memory, encodes a content by its MessageTag and
 * rebuilds it on the receiving side through the registered type's byte[] constructor, and carries
 * messages through one MessageTransport: LocalTransport for a plain "userId:secret" token,
 * RelayTransport (through the stand-in server) for a token that carries the relay's address
 * ("userId:secret@address"); another transport plugs in through setTransport. Callbacks and
 * listeners run on the main thread, as with the real client.
 */
public class RongIMClient {

    /**
     * Object name under which a recall travels; the receiving client deletes the recalled message.
     */
    private static final String RECALL_OBJECT_NAME = "RC:RcCmd";

    private static final RongIMClient INSTANCE = new RongIMClient();

    private MessageTransport transport = new LocalTransport();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final Map<String, MessageStore> stores = new HashMap<>();
    private final List<OnStoreChangedListener> storeListeners = new ArrayList<>();
    private Handler mainHandler;
    private String currentUserId;
    private OnReceiveMessageWrapperListener receiveListener;
    private ConnectionStatusListener connectionStatusListener;

    /**
     * Only four codes exist here, and they carry no numbers; the real enum has many more, each
     * with a numeric value.
     */
    public enum ErrorCode {
        NOT_CONNECTED, PARAMETER_ERROR, MSG_SEND_FAILED, MESSAGE_NOT_FOUND
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode connectionErrorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTING("Connecting."),
            CONNECTED("Connect Success."),
            DISCONNECTED("Disconnected."),
            KICKED_OFFLINE_BY_OTHER_CLIENT("Login on the other device, and be kicked offline.");

            private final String message;

            ConnectionStatus(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public abstract static class OnReceiveMessageWrapperListener {

        /**
         * @param left    how many more messages of the same batch follow
         * @param offline true for a message that waited while the user was not connected
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    /**
     * Stand-in plumbing: told on the main thread after the logged-in user's conversations or
     * messages changed, so that IMKit's screens and unread observers can refresh.
     */
    public interface OnStoreChangedListener {

        void onStoreChanged();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the built-in content types; the store starts empty. The context is not needed by
     * the in-memory store.
     */
    public static void init(Context context) {
        // The client keeps everything in memory, so a start of the app's process begins with no
        // session, no conversations and no listeners of an earlier start.
        INSTANCE.transport.disconnect();
        INSTANCE.currentUserId = null;
        INSTANCE.stores.clear();
        INSTANCE.storeListeners.clear();
        INSTANCE.mainHandler = null;
        registerMessageType(TextMessage.class);
        registerMessageType(CommandMessage.class);
    }

    /**
     * The plug-in point for another transport; set it before connect. A token carrying a relay
     * address still connects through RelayTransport.
     */
    public static void setTransport(MessageTransport transport) {
        INSTANCE.transport = transport;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no MessageTag");
        }
        INSTANCE.messageTypes.put(tag.value(), type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.connectWith(token, callback);
    }

    private void connectWith(final String token, final ConnectCallback callback) {
        if (currentUserId != null) {
            transport.disconnect();
            currentUserId = null;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        transport = RelayTransport.forToken(transport, token);
        transport.connect(token, new SessionListener(callback));
    }

    /**
     * Receives one session's answers from the transport and applies them on the main thread.
     */
    private class SessionListener implements MessageTransport.Listener {

        private final ConnectCallback callback;
        private String userId;

        SessionListener(ConnectCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onConnected(final String userId) {
            this.userId = userId;
            post(new Runnable() {
                @Override
                public void run() {
                    currentUserId = userId;
                    storeOf(userId);
                    changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    if (callback != null) {
                        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                        callback.onSuccess(userId);
                    }
                    notifyStoreChanged();
                }
            });
        }

        @Override
        public void onTokenRefused() {
            post(new Runnable() {
                @Override
                public void run() {
                    changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    }
                }
            });
        }

        @Override
        public void onReceived(final TransportMessage message, final int left, final boolean offline) {
            final String userId = this.userId;
            post(new Runnable() {
                @Override
                public void run() {
                    receive(userId, message, left, offline);
                }
            });
        }

        @Override
        public void onKicked() {
            final String userId = this.userId;
            post(new Runnable() {
                @Override
                public void run() {
                    if (userId != null && userId.equals(currentUserId)) {
                        currentUserId = null;
                        changeStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                        notifyStoreChanged();
                    }
                }
            });
        }
    }

    /**
     * Ends the session; the user's store stays for the next login of the same user.
     */
    public void logout() {
        if (currentUserId == null) {
            return;
        }
        transport.disconnect();
        currentUserId = null;
        changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyStoreChanged();
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    private MessageStore storeOf(String userId) {
        MessageStore store = stores.get(userId);
        if (store == null) {
            store = new MessageStore();
            stores.put(userId, store);
        }
        return store;
    }

    private MessageStore currentStore() {
        return currentUserId == null ? null : storeOf(currentUserId);
    }

    private static MessageTag tagOf(MessageContent content) {
        return content == null ? null : content.getClass().getAnnotation(MessageTag.class);
    }

    private static boolean isPersisted(MessageTag tag) {
        return (tag.flag() & (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)) != 0;
    }

    private void receive(String userId, TransportMessage transportMessage, int left, boolean offline) {
        MessageStore store = storeOf(userId);
        Conversation.ConversationType type = Conversation.ConversationType.valueOf(transportMessage.getConversationType());
        if (RECALL_OBJECT_NAME.equals(transportMessage.getObjectName())) {
            receiveRecall(userId, store, type, transportMessage);
            return;
        }
        Class<? extends MessageContent> contentType = messageTypes.get(transportMessage.getObjectName());
        // An unregistered object name drops the message here, without storing it or telling the
        // receive listener; the real client passes such a message on with an unknown-type content.
        if (contentType == null) {
            RLog.e("RongIMClient", "unregistered message type " + transportMessage.getObjectName());
            return;
        }
        MessageContent content;
        try {
            content = contentType.getConstructor(byte[].class).newInstance((Object) transportMessage.getContent());
        } catch (ReflectiveOperationException e) {
            RLog.e("RongIMClient", "cannot decode " + transportMessage.getObjectName() + ": " + e);
            return;
        }
        Message message = new Message();
        message.setConversationType(type);
        // On the receiving side the conversation is the one with the sender.
        message.setTargetId(transportMessage.getSenderUserId());
        message.setSenderUserId(transportMessage.getSenderUserId());
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(new Message.ReceivedStatus(false));
        message.setSentTime(transportMessage.getSentTime());
        message.setObjectName(transportMessage.getObjectName());
        message.setContent(content);
        message.setUId(transportMessage.getUId());
        if (isPersisted(tagOf(content))) {
            store.add(message);
        }
        if (userId.equals(currentUserId)) {
            if (receiveListener != null) {
                receiveListener.onReceived(message, left, false, offline);
            }
            notifyStoreChanged();
        }
    }

    private void receiveRecall(String userId, MessageStore store, Conversation.ConversationType type, TransportMessage recall) {
        try {
            JSONObject json = new JSONObject(new String(recall.getContent(), StandardCharsets.UTF_8));
            Message recalled = store.find(type, recall.getSenderUserId(), json.getString("messageUId"));
            if (recalled != null) {
                store.deleteMessages(new int[]{recalled.getMessageId()});
                if (userId.equals(currentUserId)) {
                    notifyStoreChanged();
                }
            }
        } catch (JSONException e) {
            RLog.e("RongIMClient", "bad recall " + e.getMessage());
        }
    }

    /**
     * Stores the message as sent by the logged-in user (unless its type is not persisted), reports
     * onAttached, and hands it to the transport for its target.
     *
     * @param pushData handed on with the message to the transport
     */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        // pushContent is ignored in this stub, while the real client uses it as the text of the
        // push notice for a receiver who is offline.
        MessageTag tag = tagOf(message.getContent());
        if (currentUserId == null || tag == null) {
            final ErrorCode errorCode = currentUserId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR;
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message, errorCode);
                    }
                }
            });
            return;
        }
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setReceivedStatus(new Message.ReceivedStatus(true));
        message.setSentTime(System.currentTimeMillis());
        message.setObjectName(tag.value());
        message.setUId(UUID.randomUUID().toString());
        if (isPersisted(tag)) {
            currentStore().add(message);
            notifyStoreChanged();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }
        });
        transport.send(new TransportMessage(message.getConversationType().name(), currentUserId, message.getTargetId(),
                tag.value(), message.getContent().encode(), pushData, message.getSentTime(), message.getUId()),
                new MessageTransport.SendCallback() {
                    @Override
                    public void onSent() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(message);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError(message, ErrorCode.MSG_SEND_FAILED);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Deletes a message the logged-in user sent, here and, through the transport, on the
     * receiving side.
     *
     * @param pushContent the notice the receiving side may show for the recall
     */
    public void recallMessage(Message message, String pushContent, final ResultCallback<Boolean> callback) {
        MessageStore store = currentStore();
        if (store == null || message.getUId() == null || message.getMessageDirection() != Message.MessageDirection.SEND) {
            answerError(callback, store == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            return;
        }
        // The stub deletes the recalled message outright, on this side and on the receiver's; the
        // real client keeps it in place and turns it into a recall notification.
        store.deleteMessages(new int[]{message.getMessageId()});
        notifyStoreChanged();
        JSONObject json = new JSONObject();
        try {
            json.put("messageUId", message.getUId());
        } catch (JSONException e) {
            RLog.e("RongIMClient", "JSONException " + e.getMessage());
        }
        transport.send(new TransportMessage(message.getConversationType().name(), currentUserId, message.getTargetId(),
                RECALL_OBJECT_NAME, json.toString().getBytes(StandardCharsets.UTF_8), pushContent,
                System.currentTimeMillis(), UUID.randomUUID().toString()), new MessageTransport.SendCallback() {
            @Override
            public void onSent() {
                answer(callback, true);
            }

            @Override
            public void onFailed() {
                answerError(callback, ErrorCode.MSG_SEND_FAILED);
            }
        });
    }

    /**
     * Up to count messages older than oldestMessageId (-1: from the newest), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        MessageStore store = connectedStore(callback);
        if (store == null) {
            return;
        }
        answer(callback, store.history(conversationType, targetId, oldestMessageId, count));
    }

    /**
     * The conversations of the given types (all when none is given): pinned first, then the
     * latest first.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... conversationTypes) {
        MessageStore store = connectedStore(callback);
        if (store == null) {
            return;
        }
        answer(callback, store.conversations(conversationTypes));
    }

    /**
     * The unread count over the conversations of the given types; 0 while nobody is logged in.
     */
    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... conversationTypes) {
        MessageStore store = currentStore();
        answer(callback, store == null ? 0 : store.unreadCount(conversationTypes));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        MessageStore store = connectedStore(callback);
        if (store == null) {
            return;
        }
        boolean deleted = store.deleteMessages(messageIds);
        notifyStoreChanged();
        answer(callback, deleted);
    }

    /**
     * Deletes all messages of one conversation.
     */
    public void deleteMessages(Conversation.ConversationType conversationType, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = connectedStore(callback);
        if (store == null) {
            return;
        }
        boolean deleted = store.deleteMessages(conversationType, targetId);
        notifyStoreChanged();
        answer(callback, deleted);
    }

    public void removeConversation(Conversation.ConversationType conversationType, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = connectedStore(callback);
        if (store == null) {
            return;
        }
        boolean removed = store.removeConversation(conversationType, targetId);
        notifyStoreChanged();
        answer(callback, removed);
    }

    public void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        MessageStore store = connectedStore(callback);
        if (store == null) {
            return;
        }
        if (!store.setTop(conversationType, targetId, isTop)) {
            answerError(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        notifyStoreChanged();
        answer(callback, true);
    }

    /**
     * Marks every message of the conversation read, so its unread count becomes 0.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId,
                                          ResultCallback<Boolean> callback) {
        MessageStore store = connectedStore(callback);
        if (store == null) {
            return;
        }
        boolean cleared = store.clearUnread(conversationType, targetId);
        notifyStoreChanged();
        answer(callback, cleared);
    }

    public void clearTextMessageDraft(Conversation.ConversationType conversationType, String targetId,
                                      ResultCallback<Boolean> callback) {
        MessageStore store = connectedStore(callback);
        if (store == null) {
            return;
        }
        answer(callback, store.clearDraft(conversationType, targetId));
    }

    public void addOnStoreChangedListener(OnStoreChangedListener listener) {
        if (!storeListeners.contains(listener)) {
            storeListeners.add(listener);
        }
    }

    public void removeOnStoreChangedListener(OnStoreChangedListener listener) {
        storeListeners.remove(listener);
    }

    /**
     * Tells the store listeners on the main thread; IMKit also calls it when what its screens
     * show (e.g. user info) changed.
     */
    public void notifyStoreChanged() {
        post(new Runnable() {
            @Override
            public void run() {
                for (OnStoreChangedListener listener : new ArrayList<>(storeListeners)) {
                    listener.onStoreChanged();
                }
            }
        });
    }

    private <T> void answer(final ResultCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** The logged-in user's store; null, with NOT_CONNECTED answered, while nobody is logged in. */
    private MessageStore connectedStore(ResultCallback<?> callback) {
        MessageStore store = currentStore();
        if (store == null) {
            answerError(callback, ErrorCode.NOT_CONNECTED);
        }
        return store;
    }

    private void answerError(final ResultCallback<?> callback, final ErrorCode errorCode) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }

    private void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
