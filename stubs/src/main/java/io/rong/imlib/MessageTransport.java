package io.rong.imlib;

/**
 * Stand-in plumbing of the RongCloud client: how RongIMClient reaches other users. The default is
 * LocalTransport (in this process); a relay through the stand-in server is set with
 * RongIMClient.setTransport. Calls come on the main thread; a transport may answer on any thread.
 */
public interface MessageTransport {

    /**
     * What a transport tells the client about one session.
     */
    interface Listener {

        /**
         * The token was accepted for this user id.
         */
        void onConnected(String userId);

        void onTokenRefused();

        /**
         * A message for the connected user; left is how many more of the same batch follow, and
         * offline is true for messages that waited while the user was not connected.
         */
        void onReceived(TransportMessage message, int left, boolean offline);

        /**
         * The same user logged in elsewhere and this session ended.
         */
        void onKicked();
    }

    interface SendCallback {

        void onSent();

        void onFailed();
    }

    void connect(String token, Listener listener);

    void disconnect();

    void send(TransportMessage message, SendCallback callback);
}
