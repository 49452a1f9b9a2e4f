package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in plumbing of the RongCloud client: the in-process transport. A token reads as
 * "userId:secret" (the form the stand-in server hands out as rcIMInfo.token). A message for the
 * connected user reaches its store at once; a message for another user waits here and reaches that
 * user's store when the user connects in this process.
 */
class LocalTransport implements MessageTransport {

    private final Map<String, List<TransportMessage>> waiting = new HashMap<>();
    private String userId;
    private Listener listener;

    @Override
    public void connect(String token, Listener listener) {
        int separator = token == null ? -1 : token.indexOf(':');
        if (separator <= 0) {
            listener.onTokenRefused();
            return;
        }
        this.userId = token.substring(0, separator);
        this.listener = listener;
        listener.onConnected(userId);
        List<TransportMessage> messages = waiting.remove(userId);
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                listener.onReceived(messages.get(i), messages.size() - 1 - i, true);
            }
        }
    }

    @Override
    public void disconnect() {
        userId = null;
        listener = null;
    }

    @Override
    public void send(TransportMessage message, SendCallback callback) {
        if (listener != null && message.getTargetId().equals(userId)) {
            listener.onReceived(message, 0, false);
        } else {
            List<TransportMessage> messages = waiting.get(message.getTargetId());
            if (messages == null) {
                messages = new ArrayList<>();
                waiting.put(message.getTargetId(), messages);
            }
            messages.add(message);
        }
        callback.onSent();
    }
}
