package standin.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in backend's MQTT side: an in-process Moquette broker on 127.0.0.1 (no persistence,
 * no telemetry), which admits a client only with the MQTT identity the server issued to the
 * user's current session (imSetting: clientId, userName, pwd). Topics are the app's:
 * <ul>
 * <li>the app publishes chat JSON on im/client/unicast/{uid}/send ({id, fromUid, toUid, type 3001,
 * subType 1 text | 2 image, content, ns, attachment{url}}); the server relays it to
 * im/server/unicast/{toUid}/app/2 as {"action":"SYS","data":{type, subType, msgId, content,
 * attachment, fromUser, toUser, time, id, ns},"messageTime":ms} (what AppBroadcastMsgProcessor and
 * MessageInfo.parseInfo read), unless the receiver blocked the sender;</li>
 * <li>the app acknowledges a message by publishing its msgId on im/client/unicast/{uid}/status;
 * messages not yet acknowledged are sent again when the receiver subscribes to its app/2 topic;</li>
 * <li>the server publishes SIGNAL messages on im/server/unicast/{uid}/signal/2, the kick (MQTT
 * 5001) and other system messages on im/server/unicast/{uid}/sys/2, room messages on
 * im/server/broadcast/call/{callId}/2.</li>
 * </ul>
 */
public class Broker {

    private static final Pattern CLIENT_TOPIC = Pattern.compile("im/client/unicast/(\\d+)/(send|status)");
    private static final Pattern APP_TOPIC = Pattern.compile("im/server/unicast/(\\d+)/app/2");
    private static final String PUBLISHER_ID = "stand-in-server";

    private final StandInServer server;
    private final Map<String, Long> connected = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();
    private Server mqtt;
    private int port;
    private File dataPath;

    Broker(StandInServer server) {
        this.server = server;
    }

    void start() throws IOException {
        port = freePort();
        dataPath = Files.createTempDirectory("standin-mqtt").toFile();
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(port));
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("data_path", dataPath.getAbsolutePath());
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("allow_anonymous", "false");
        properties.setProperty("netty.epoll", "false");
        mqtt = new Server();
        mqtt.startServer(new MemoryConfig(properties), Collections.singletonList(new Relay()), null,
                new SessionAuthenticator(), null);
    }

    void stop() {
        if (mqtt != null) {
            mqtt.stopServer();
            mqtt = null;
        }
        if (dataPath != null) {
            File[] children = dataPath.listFiles();
            if (children != null) {
                for (File child : children) {
                    child.delete();
                }
            }
            dataPath.delete();
        }
    }

    public int getPort() {
        return port;
    }

    /**
     * Whether the user has an MQTT client connected.
     */
    public boolean isOnline(long uid) {
        return connected.containsValue(uid);
    }

    /**
     * Whether a connected client listens on the topic (subscribed to this exact topic filter).
     */
    public boolean isSubscribed(String topic) {
        for (Set<String> topics : subscriptions.values()) {
            if (topics.contains(topic)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Publishes payload on topic as the server.
     */
    public void publish(String topic, JSONObject payload) {
        if (mqtt == null) {
            return;
        }
        mqtt.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.toString().getBytes(StandardCharsets.UTF_8)))
                .build(), PUBLISHER_ID);
    }

    /**
     * {"action":action,"data":data,"messageTime":now}
     */
    public static JSONObject envelope(String action, JSONObject data) {
        try {
            return new JSONObject().put("action", action).put("data", data)
                    .put("messageTime", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call signal (SignalMsgProcessor): data holds type and subType (the signal code, 20000..20008). */
    public void publishSignal(long toUid, JSONObject data) {
        publish("im/server/unicast/" + toUid + "/signal/2", envelope("SIGNAL", data));
    }

    /**
     * Tells the app of uid that the listed MQTT clients must leave (KickMsgProcessor, type 5001).
     */
    public void kick(long uid, String... clientIds) {
        try {
            JSONArray ids = new JSONArray();
            for (String id : clientIds) {
                ids.put(id);
            }
            publish("im/server/unicast/" + uid + "/sys/2",
                    envelope("MQTT", new JSONObject().put("type", 5001).put("attachment", ids)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A system message for one user (AppBroadcastMsgProcessor, action SYS); data must carry type
     * and msgId.
     */
    public void publishSys(long uid, JSONObject data) {
        publish("im/server/unicast/" + uid + "/app/2", envelope("SYS", data));
    }

    /**
     * A message for everyone in a call (RoomBroadcastMsgProcessor, action ROOM).
     */
    public void publishRoom(long callId, JSONObject data) {
        publish("im/server/broadcast/call/" + callId + "/2", envelope("ROOM", data));
    }

    // ---- relay ----

    private void onChat(long senderUid, String text) {
        JSONObject chat;
        try {
            chat = new JSONObject(text);
        } catch (JSONException e) {
            StandInServer.log("MQTT: dropped a chat that is not JSON from " + senderUid);
            return;
        }
        Store store = server.store();
        synchronized (store) {
            User from = store.user(senderUid);
            User to = store.user(chat.optLong("toUid", 0L));
            if (from == null || to == null) {
                StandInServer.log("MQTT: dropped a chat from " + senderUid + " to unknown user " + chat.optLong("toUid"));
                return;
            }
            relayChat(from, to, chat);
        }
    }

    /**
     * A text chat message the server sends in from's name (e.g. a greeting), relayed as if from's
     * app had published it.
     */
    public Store.ChatRecord sendChat(User from, User to, String text) {
        try {
            long id = System.currentTimeMillis();
            return relayChat(from, to, new JSONObject().put("id", id).put("fromUid", from.uid).put("toUid", to.uid)
                    .put("type", 3001).put("subType", 1).put("content", text + "<###>" + id));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A voice chat message (subType 3, attachment {url, second}) the server sends in from's name
     * (e.g. a voice greeting), relayed as if from's app had published it.
     */
    public Store.ChatRecord sendVoiceChat(User from, User to, String url, int second) {
        try {
            return relayChat(from, to, new JSONObject().put("id", System.currentTimeMillis()).put("fromUid", from.uid)
                    .put("toUid", to.uid).put("type", 3001).put("subType", 3).put("content", url)
                    .put("attachment", new JSONObject().put("url", url).put("second", second)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Store.ChatRecord relayChat(User from, User to, JSONObject chat) {
        Store store = server.store();
        JSONObject payload;
        Store.ChatRecord record;
        synchronized (store) {
            long now = System.currentTimeMillis();
            String msgId = "m" + store.nextId();
            try {
                JSONObject data = new JSONObject()
                        .put("type", chat.optInt("type", 3001))
                        .put("subType", chat.optInt("subType", 1))
                        .put("msgId", msgId)
                        .put("content", chat.optString("content", ""))
                        .put("fromUser", from.toBrief())
                        .put("toUser", to.toBrief())
                        .put("time", now)
                        .put("id", chat.opt("id") == null ? "" : chat.opt("id"))
                        .put("ns", chat.optString("ns", ""));
                if (chat.optJSONObject("attachment") != null) {
                    data.put("attachment", chat.optJSONObject("attachment"));
                }
                payload = envelope("SYS", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            record = new Store.ChatRecord(msgId, "mqtt", from.uid, to.uid,
                    String.valueOf(chat.optInt("subType", 1)), chat.optString("content", ""), now, payload);
            record.refused = to.blocks.contains(from.uid);
            store.addChat(record);
        }
        if (!record.refused) {
            publish("im/server/unicast/" + to.uid + "/app/2", payload);
        }
        return record;
    }

    private void onStatus(long uid, String text) {
        if (text.isEmpty()) {
            return;
        }
        Store.ChatRecord record = server.store().chat(text.trim());
        if (record != null && record.toUid == uid) {
            synchronized (server.store()) {
                record.delivered = true;
            }
        }
    }

    private void resendPending(long uid) {
        List<JSONObject> pending = new ArrayList<>();
        Store store = server.store();
        synchronized (store) {
            for (Store.ChatRecord record : store.chats()) {
                if ("mqtt".equals(record.channel) && record.toUid == uid && !record.delivered && !record.refused) {
                    pending.add(record.payload);
                }
            }
        }
        for (JSONObject payload : pending) {
            publish("im/server/unicast/" + uid + "/app/2", payload);
        }
    }

    private class Relay extends AbstractInterceptHandler {

        @Override
        public String getID() {
            return "stand-in-relay";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            StandInServer.log("MQTT broker error: " + error);
        }

        @Override
        public void onConnect(InterceptConnectMessage msg) {
            Long uid = uidOf(msg.getUsername());
            if (uid != null) {
                connected.put(msg.getClientID(), uid);
                HomeApi.cameOnline(server, uid);
            }
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage msg) {
            connected.remove(msg.getClientID());
            subscriptions.remove(msg.getClientID());
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage msg) {
            connected.remove(msg.getClientID());
            subscriptions.remove(msg.getClientID());
        }

        @Override
        public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
            Set<String> topics = subscriptions.get(msg.getClientID());
            if (topics != null) {
                topics.remove(msg.getTopicFilter());
            }
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage msg) {
            subscriptions.computeIfAbsent(msg.getClientID(), id -> ConcurrentHashMap.newKeySet()).add(msg.getTopicFilter());
            Matcher matcher = APP_TOPIC.matcher(msg.getTopicFilter());
            if (matcher.matches() && uidOf(msg.getUsername()) != null
                    && uidOf(msg.getUsername()) == Long.parseLong(matcher.group(1))) {
                resendPending(Long.parseLong(matcher.group(1)));
            }
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            ByteBuf buffer = msg.getPayload();
            byte[] bytes = new byte[buffer.readableBytes()];
            buffer.getBytes(buffer.readerIndex(), bytes);
            super.onPublish(msg);
            if (PUBLISHER_ID.equals(msg.getClientID())) {
                return;
            }
            Matcher matcher = CLIENT_TOPIC.matcher(msg.getTopicName());
            Long sender = uidOf(msg.getUsername());
            if (!matcher.matches() || sender == null || sender != Long.parseLong(matcher.group(1))) {
                return;
            }
            String text = new String(bytes, StandardCharsets.UTF_8);
            try {
                if ("send".equals(matcher.group(2))) {
                    onChat(sender, text);
                } else {
                    onStatus(sender, text);
                }
            } catch (RuntimeException e) {
                StandInServer.log("MQTT relay failed: " + e);
            }
        }
    }

    /**
     * userName "u{uid}" of the server-issued identity.
     */
    private static Long uidOf(String userName) {
        if (userName == null || !userName.startsWith("u")) {
            return null;
        }
        try {
            return Long.parseLong(userName.substring(1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private class SessionAuthenticator implements IAuthenticator {

        @Override
        public boolean checkValid(String clientId, String username, byte[] password) {
            Long uid = uidOf(username);
            if (uid == null || password == null) {
                return false;
            }
            User user = server.store().user(uid);
            if (user == null) {
                return false;
            }
            synchronized (server.store()) {
                return !user.mqttPwd.isEmpty() && user.mqttClientId.equals(clientId)
                        && user.mqttPwd.equals(new String(password, StandardCharsets.UTF_8));
            }
        }
    }

    private static int freePort() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        try {
            return socket.getLocalPort();
        } finally {
            socket.close();
        }
    }
}
