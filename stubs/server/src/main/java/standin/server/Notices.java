package standin.server;

import org.json.JSONObject;

/**
 * Notices of the two system conversations the app keeps apart from chats: 10001 系统通知 and
 * 10002 官方小秘书, sent as text messages of the RongCloud SYSTEM conversation through the relay.
 */
public final class Notices {

    /** The sender ids of the two system conversations. */
    public static final long SYSTEM = 10001;
    public static final long SECRETARY = 10002;

    private Notices() {
    }

    /**
     * Sends text to user from sender (SYSTEM or SECRETARY).
     */
    public static void send(StandInServer server, long sender, User user, String text) {
        if (sender != SYSTEM && sender != SECRETARY) {
            throw new IllegalArgumentException("not a system conversation: " + sender);
        }
        try {
            RongRelayApi.deliver(server.store(), "SYSTEM", String.valueOf(sender), user, "RC:TxtMsg",
                    new JSONObject().put("content", text));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
