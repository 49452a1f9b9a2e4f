package standin.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One request to the stand-in backend as the app sends it: a POST of a flat JSON object of
 * params (form or query params are read the same way), and the "headKey" header holding the
 * app's common JSON (uid, loginKey, osType, channel, version, imei, ...). The session is taken
 * from the params' uid and loginKey when both are there, else from headKey.
 */
public class Request {

    private final StandInServer server;
    private final String rest;
    private final String contentType;
    private final byte[] body;
    private final JSONObject params;
    private final JSONObject head;

    Request(StandInServer server, String rest, String contentType,
            byte[] body, JSONObject params, JSONObject head) {
        this.server = server;
        this.rest = rest;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        this.params = params;
        this.head = head;
    }

    public StandInServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /**
     * For a path registered as a prefix: what follows the prefix (e.g. "1" of api/app/config/1).
     */
    public String rest() {
        return rest;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }

    public JSONObject params() {
        return params;
    }

    /**
     * The headKey JSON ({} when the header is absent or not JSON).
     */
    public JSONObject head() {
        return head;
    }

    public boolean has(String key) {
        return params.has(key) && !params.isNull(key);
    }

    public String str(String key) {
        return has(key) ? params.optString(key, "").trim() : "";
    }

    public int num(String key, int fallback) {
        if (!has(key)) {
            return fallback;
        }
        Object value = params.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public long lng(String key, long fallback) {
        if (!has(key)) {
            return fallback;
        }
        Object value = params.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A required text param; missing or blank is refused.
     */
    public String need(String key, String message) throws Failure {
        String value = str(key);
        if (value.isEmpty()) {
            throw new Failure(message, Failure.BAD_REQUEST);
        }
        return value;
    }

    /**
     * A list param sent either as a JSON array or as a comma-separated string ("1,2,").
     */
    public long[] ids(String key) {
        Object value = params.opt(key);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            long[] ids = new long[array.length()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = array.optLong(i);
            }
            return ids;
        }
        String text = value == null ? "" : String.valueOf(value).replace("[", "").replace("]", "");
        String[] parts = text.split(",");
        int count = 0;
        long[] ids = new long[parts.length];
        for (String part : parts) {
            try {
                ids[count] = Long.parseLong(part.trim());
                count++;
            } catch (NumberFormatException ignored) {
            }
        }
        long[] result = new long[count];
        System.arraycopy(ids, 0, result, 0, count);
        return result;
    }

    /**
     * The session's uid: from the params when they carry uid and loginKey, else from headKey.
     */
    public long uid() {
        if (has("uid") && has("loginKey")) {
            return lng("uid", 0L);
        }
        return head.optLong("uid", 0L);
    }

    public String loginKey() {
        if (has("uid") && has("loginKey")) {
            return str("loginKey");
        }
        return head.optString("loginKey", "");
    }

    /**
     * The signed-in user of this request, or null.
     */
    public User user() {
        return store().session(uid(), loginKey());
    }

    public User requireUser() throws Failure {
        User user = user();
        if (user == null) {
            throw new Failure("登录已失效，请重新登录", Failure.NOT_SIGNED_IN);
        }
        return user;
    }

    /**
     * The device the request comes from (imei, else androidId, else oaid of headKey).
     */
    public String deviceId() {
        String id = head.optString("imei", "");
        if (id.isEmpty()) {
            id = head.optString("androidId", "");
        }
        if (id.isEmpty()) {
            id = head.optString("oaid", "");
        }
        return id;
    }

    static JSONObject parseParams(String contentType, byte[] body, String query) {
        JSONObject params = new JSONObject();
        addForm(params, query);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, json.get(key));
                }
            } catch (Exception ignored) {
            }
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            addForm(params, text);
        }
        return params;
    }

    static JSONObject parseHead(String headKey) {
        if (headKey != null) {
            try {
                return new JSONObject(headKey);
            } catch (Exception ignored) {
            }
        }
        return new JSONObject();
    }

    private static void addForm(JSONObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!key.isEmpty()) {
                    params.put(key, value);
                }
            } catch (UnsupportedEncodingException | org.json.JSONException ignored) {
            }
        }
    }
}
