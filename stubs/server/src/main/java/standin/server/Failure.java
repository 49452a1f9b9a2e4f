package standin.server;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A refused request, written as the app's failure envelope: {"state":false,"msg":<text the app
 * shows>,"result":<code the app reacts to>} plus any extra fields (e.g. "forbid").
 */
public class Failure extends Exception {

    /** Login family: the account is banned; "forbid" holds the ban as a JSON string. */
    public static final int BANNED = 120;
    /** Session check: the account is banned for good (the app shows its quit-only dialog). */
    public static final int BANNED_FOR_GOOD = 144;
    /** No valid session (uid and loginKey do not match a signed-in user). */
    public static final int NOT_SIGNED_IN = 101;
    /** Code login: the SMS code is not the one sent (the app shows its own text for it). */
    public static final int WRONG_CODE = 3;
    /** A parameter is missing or malformed. */
    public static final int BAD_REQUEST = 400;

    private final int result;
    private final JSONObject extra = new JSONObject();

    public Failure(String msg, int result) {
        super(msg);
        this.result = result;
    }

    public Failure with(String key, Object value) {
        try {
            extra.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    JSONObject toJson() {
        try {
            JSONObject json = new JSONObject(extra.toString());
            json.put("state", false);
            json.put("msg", getMessage());
            json.put("result", result);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
