package io.rong.imlib;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in plumbing of the RongCloud client: the transport through the stand-in server's relay,
 * which takes the place of the RongCloud IM service. RongIMClient picks it for a token that
 * carries the relay's address, "userId:secret@http://127.0.0.1:port/rc/" (the form the stand-in
 * server hands as rcIMInfo.token); a plain "userId:secret" token keeps the in-process
 * LocalTransport. Each call is a POST of a JSON object to the address + connect / send / receive
 * / disconnect: connect gives the session, receive waits up to 25 s for the user's messages (the
 * content travels as base64) and tells when a newer session of the same user replaced this one.
 * Network work runs on background threads; the listener is told from them.
 */
class RelayTransport implements MessageTransport {

    private static final int WAIT_MS = 25000;

    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile String token;
    private volatile String address;
    private volatile String session;
    private volatile Thread poller;

    /**
     * The transport for token: this relay one when the token carries an address, else the
     * in-process one; current is kept when it is already of the right kind.
     */
    static MessageTransport forToken(MessageTransport current, String token) {
        if (token != null && token.indexOf('@') > 0) {
            return current instanceof RelayTransport ? current : new RelayTransport();
        }
        return current instanceof RelayTransport ? new LocalTransport() : current;
    }

    @Override
    public void connect(final String token, final Listener listener) {
        disconnect();
        final int at = token.indexOf('@');
        this.token = token;
        this.address = token.substring(at + 1);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = post("connect", new JSONObject());
                if (reply == null || !reply.optBoolean("state")) {
                    listener.onTokenRefused();
                    return;
                }
                session = reply.optString("session");
                listener.onConnected(reply.optString("userId"));
                poll(session, listener);
            }
        }, "rong-relay-receive");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    private void poll(String mySession, Listener listener) {
        while (mySession.equals(session) && poller == Thread.currentThread()) {
            JSONObject params = new JSONObject();
            try {
                params.put("wait", WAIT_MS);
            } catch (Exception ignored) {
            }
            JSONObject reply = post("receive", params);
            if (!mySession.equals(session)) {
                return;
            }
            if (reply == null) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                continue;
            }
            if (reply.optBoolean("kicked")) {
                session = null;
                listener.onKicked();
                return;
            }
            JSONArray messages = reply.optJSONArray("messages");
            int count = messages == null ? 0 : messages.length();
            for (int i = 0; i < count; i++) {
                JSONObject m = messages.optJSONObject(i);
                TransportMessage message = new TransportMessage(m.optString("conversationType"),
                        m.optString("senderUserId"), m.optString("targetId"), m.optString("objectName"),
                        Base64.getDecoder().decode(m.optString("content")),
                        m.isNull("pushData") ? null : m.optString("pushData"),
                        m.optLong("sentTime"), m.optString("uId"));
                listener.onReceived(message, count - 1 - i, m.optBoolean("offline"));
            }
        }
    }

    @Override
    public void disconnect() {
        final String oldSession = session;
        session = null;
        poller = null;
        if (oldSession != null) {
            final String oldToken = token;
            final String oldAddress = address;
            sender.execute(new Runnable() {
                @Override
                public void run() {
                    post(oldAddress, oldToken, oldSession, "disconnect", new JSONObject());
                }
            });
        }
    }

    @Override
    public void send(final TransportMessage message, final SendCallback callback) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = null;
                try {
                    JSONObject m = new JSONObject();
                    m.put("conversationType", message.getConversationType());
                    m.put("senderUserId", message.getSenderUserId());
                    m.put("targetId", message.getTargetId());
                    m.put("objectName", message.getObjectName());
                    m.put("content", Base64.getEncoder().encodeToString(
                            message.getContent() == null ? new byte[0] : message.getContent()));
                    m.put("pushData", message.getPushData());
                    m.put("sentTime", message.getSentTime());
                    m.put("uId", message.getUId());
                    reply = post("send", new JSONObject().put("message", m));
                } catch (Exception ignored) {
                }
                if (reply != null && reply.optBoolean("state")) {
                    callback.onSent();
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    private JSONObject post(String action, JSONObject params) {
        return post(address, token, session, action, params);
    }

    /**
     * The relay's JSON reply, or null when it could not be reached.
     */
    private static JSONObject post(String address, String token, String session, String action, JSONObject params) {
        HttpURLConnection connection = null;
        try {
            params.put("token", token);
            if (session != null) {
                params.put("session", session);
            }
            connection = (HttpURLConnection) new URL(address + action).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(WAIT_MS + 10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
