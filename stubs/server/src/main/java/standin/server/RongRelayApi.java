package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The relay the RongCloud client stand-in (io.rong.imlib.RelayTransport) reaches other users
 * through, standing in for the RongCloud IM service. The IM token the server hands in rcIMInfo is
 * "uid:secret@relay-address" (relay-address = base + "rc/"); the client posts JSON to:
 * <ul>
 * <li>rc/connect {token} → {"state":true,"userId","session"}; a wrong token → state false. A new
 * session of the same user ends the earlier one.</li>
 * <li>rc/send {token, session, message:{conversationType, senderUserId, targetId, objectName,
 * content (base64 of the content's bytes), pushData, sentTime, uId}} → state true once queued for
 * the target; false when the target is unknown or blocked the sender.</li>
 * <li>rc/receive {token, session, wait (ms, at most 30000)} → waits for messages and answers
 * {"state":true,"messages":[message + "offline"],"kicked":false}; "kicked":true when the session was
 * replaced. Messages queued while the target had no session come with offline true.</li>
 * <li>rc/disconnect {token, session}.</li>
 * </ul>
 */
class RongRelayApi implements ApiArea {

    private static final long MAX_WAIT_MS = 30000;

    /** The relay's state: each user's current session and waiting messages. */
    static class Relay {
        final Map<Long, String> sessions = new HashMap<>();
        final Map<Long, List<JSONObject>> inboxes = new HashMap<>();

        List<JSONObject> inbox(long uid) {
            List<JSONObject> inbox = inboxes.get(uid);
            if (inbox == null) {
                inbox = new ArrayList<>();
                inboxes.put(uid, inbox);
            }
            return inbox;
        }
    }

    @Override
    public void register(StandInServer server) {
        server.register("rc/connect", this::connect);
        server.register("rc/send", this::send);
        server.register("rc/receive", this::receive);
        server.register("rc/disconnect", this::disconnect);
    }

    static String tokenOf(StandInServer server, User user) {
        return user.uid + ":" + user.imSecret + "@" + server.getBaseUrl() + "rc/";
    }

    private static Relay relay(Store store) {
        return store.area(Relay.class, Relay::new);
    }

    /**
     * The user the token belongs to, or null.
     */
    private static User userOf(Request request) {
        String token = request.str("token");
        int at = token.indexOf('@');
        String credentials = at < 0 ? token : token.substring(0, at);
        int colon = credentials.indexOf(':');
        if (colon <= 0) {
            return null;
        }
        try {
            User user = request.store().user(Long.parseLong(credentials.substring(0, colon)));
            return user != null && user.imSecret.equals(credentials.substring(colon + 1)) ? user : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static User sessionUser(Request request) throws Failure {
        User user = userOf(request);
        if (user == null) {
            throw new Failure("token incorrect", 31004);
        }
        return user;
    }

    private Object connect(Request request) throws Exception {
        User user = sessionUser(request);
        Store store = request.store();
        String session = store.randomHex(8);
        relay(store).sessions.put(user.uid, session);
        store.notifyAll();
        return AccountApi.ok().put("userId", String.valueOf(user.uid)).put("session", session);
    }

    private Object send(Request request) throws Exception {
        User user = sessionUser(request);
        Store store = request.store();
        Relay relay = relay(store);
        if (!request.str("session").equals(relay.sessions.get(user.uid))) {
            throw new Failure("not connected", 30001);
        }
        JSONObject message = request.params().optJSONObject("message");
        if (message == null || !String.valueOf(user.uid).equals(message.optString("senderUserId"))) {
            throw new Failure("parameter error", 33003);
        }
        User target;
        try {
            target = store.user(Long.parseLong(message.optString("targetId")));
        } catch (NumberFormatException e) {
            target = null;
        }
        if (target == null) {
            throw new Failure("target not found", 33003);
        }
        String content = new String(Base64.getDecoder().decode(message.optString("content")), StandardCharsets.UTF_8);
        Store.ChatRecord record = new Store.ChatRecord(message.optString("uId", "rc" + store.nextId()), "rc",
                user.uid, target.uid, message.optString("objectName"), content, message.optLong("sentTime"), message);
        record.refused = target.blocks.contains(user.uid);
        store.addChat(record);
        if (record.refused) {
            throw new Failure("rejected by blacklist", 405);
        }
        JSONObject queued = new JSONObject(message.toString());
        queued.put("offline", !relay.sessions.containsKey(target.uid));
        relay.inbox(target.uid).add(queued);
        store.notifyAll();
        return AccountApi.ok();
    }

    /**
     * A message the backend itself sends to a user through the IM service (its server API): queued
     * like a user's message, from senderId, in a conversation of the given type ("PRIVATE",
     * "SYSTEM"), content the message's JSON. Returns the message's uId.
     */
    static String deliver(Store store, String conversationType, String senderId, User to, String objectName,
                          JSONObject content) throws org.json.JSONException {
        synchronized (store) {
            Relay relay = relay(store);
            String uId = "rc" + store.nextId();
            JSONObject message = new JSONObject()
                    .put("conversationType", conversationType)
                    .put("senderUserId", senderId)
                    .put("targetId", String.valueOf(to.uid))
                    .put("objectName", objectName)
                    .put("content", Base64.getEncoder().encodeToString(content.toString().getBytes(StandardCharsets.UTF_8)))
                    .put("sentTime", System.currentTimeMillis())
                    .put("uId", uId)
                    .put("offline", !relay.sessions.containsKey(to.uid));
            relay.inbox(to.uid).add(message);
            store.notifyAll();
            return uId;
        }
    }

    /**
     * Long poll; runs while holding the store's monitor and waits on it (which lets it go).
     */
    private Object receive(Request request) throws Exception {
        User user = sessionUser(request);
        Store store = request.store();
        Relay relay = relay(store);
        String session = request.str("session");
        long deadline = System.currentTimeMillis() + Math.min(Math.max(request.lng("wait", 0L), 0L), MAX_WAIT_MS);
        while (session.equals(relay.sessions.get(user.uid)) && relay.inbox(user.uid).isEmpty()) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            store.wait(left);
        }
        if (!session.equals(relay.sessions.get(user.uid))) {
            return AccountApi.ok().put("kicked", true).put("messages", new JSONArray());
        }
        JSONArray messages = new JSONArray();
        for (JSONObject message : relay.inbox(user.uid)) {
            messages.put(message);
            Store.ChatRecord record = store.chat(message.optString("uId"));
            if (record != null) {
                record.delivered = true;
            }
        }
        relay.inbox(user.uid).clear();
        return AccountApi.ok().put("kicked", false).put("messages", messages);
    }

    private Object disconnect(Request request) throws Exception {
        User user = sessionUser(request);
        Relay relay = relay(request.store());
        if (request.str("session").equals(relay.sessions.get(user.uid))) {
            relay.sessions.remove(user.uid);
            request.store().notifyAll();
        }
        return AccountApi.ok();
    }
}
