package standin.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in backend's state, in memory: accounts, sessions, issued SMS codes, third-party
 * identities, uploaded files, relayed messages and the configuration the app reads. Thread
 * safety: the store's own monitor guards everything; the server holds it around each endpoint,
 * the MQTT relay and the test API take it too. Areas added later keep their own state object
 * here through {@link #area}.
 */
public class Store {

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    /** 10001 and 10002 are the app's two system conversations (notices), never an account. */
    private long nextUid = 10003;
    private long nextId = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> uidByPhone = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final Map<String, Long> thirdParty = new HashMap<>();
    private final Map<String, String> thirdPartyTokens = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<ChatRecord> chats = new ArrayList<>();
    private final Set<String> bootedDevices = new LinkedHashSet<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();

    /** api/version/getSystemConfig "data" (SystemConfig keys). */
    public final JSONObject systemConfig = new JSONObject();
    /** api/version/textConfig body (TextConfigInfo keys, "notice" a list of lines). */
    public final JSONObject textConfig = new JSONObject();
    /** The newest published app version (VersionInfo keys); versionCode 0 = none published. */
    public final JSONObject version = new JSONObject();
    /** Splash adverts handed as "bootimgs" ({imgUrl, jumpUrl}). */
    public final JSONArray bootImages = new JSONArray();
    /** Auth-guide images handed as "anchorNotices" ({pic}). */
    public final JSONArray anchorNotices = new JSONArray();
    /** api/app/config/{n}: the text "value" of config entry n (1 = the chat safety tip). */
    public final JSONObject appConfig = new JSONObject();
    /** Image of the new-user welcome dialog (showNew); "" = no dialog. */
    public String newUserImage = "";
    /** Image of the women's daily task hint (everydayTaskHint); "" = no hint. */
    public String everydayTaskHint = "";

    Store() {
        try {
            systemConfig.put("addFriendPrice", 10);
            systemConfig.put("addFriendMinIntimacy", 0);
            systemConfig.put("registerMaxAge", 60);
            systemConfig.put("isAudit", false);
            systemConfig.put("noDisturbSwitch", 1);
            systemConfig.put("greetSwitch", 1);
            systemConfig.put("voiceChatSwitch", 1);
            systemConfig.put("friendApplySwitch", 1);
            systemConfig.put("updateSexSwitch", 0);
            systemConfig.put("waiterUrl", "");
            systemConfig.put("chatPageRemind", "请文明聊天，谨防诈骗");
            systemConfig.put("redpackSwitch", 0);
            systemConfig.put("inviteSwitch", 0);
            systemConfig.put("cannotReceiveMsg", 0);
            textConfig.put("inviteTitle", "邀请好友");
            textConfig.put("inviteSubTitle", "好友注册后双方都可获得奖励");
            textConfig.put("inviteIcon", "");
            textConfig.put("notice", new JSONArray()
                    .put("平台严禁涉黄、涉赌、涉诈等违法内容")
                    .put("请勿向陌生人转账或透露个人信息"));
            version.put("versionCode", 0);
            appConfig.put("1", "平台倡导绿色交友，谨防诈骗，请勿轻信转账、刷单等要求");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts and sessions ----

    public synchronized User createUser(String phone) {
        User user = new User(nextUid++, randomHex(16), System.currentTimeMillis());
        user.number = phone == null ? "" : phone;
        user.name = "用户" + user.uid;
        user.inviteCode = 100000 + user.uid;
        users.put(user.uid, user);
        if (phone != null && !phone.isEmpty()) {
            uidByPhone.put(phone, user.uid);
        }
        return user;
    }

    public synchronized User user(long uid) {
        return users.get(uid);
    }

    public synchronized User userByPhone(String phone) {
        Long uid = uidByPhone.get(phone);
        return uid == null ? null : users.get(uid);
    }

    public synchronized User userByInviteCode(long inviteCode) {
        for (User user : users.values()) {
            if (user.inviteCode == inviteCode) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized void changePhone(User user, String phone) {
        uidByPhone.remove(user.number);
        user.number = phone;
        uidByPhone.put(phone, user.uid);
    }

    public synchronized void removeUser(User user) {
        users.remove(user.uid);
        uidByPhone.remove(user.number);
    }

    /**
     * Starts a new session (a new loginKey and MQTT identity); an earlier session of the account
     * ends.
     */
    public synchronized void startSession(User user) {
        user.loginKey = randomHex(16);
        user.mqttClientId = "app-" + user.uid + "-" + randomHex(4);
        user.mqttUserName = "u" + user.uid;
        user.mqttPwd = randomHex(8);
    }

    public synchronized void endSession(User user) {
        user.loginKey = "";
        user.mqttPwd = "";
    }

    /**
     * The user whose current session is uid + loginKey, or null.
     */
    public synchronized User session(long uid, String loginKey) {
        User user = users.get(uid);
        if (user == null || loginKey == null || loginKey.isEmpty() || !loginKey.equals(user.loginKey)) {
            return null;
        }
        return user;
    }

    // ---- SMS codes ----

    /**
     * Issues a new 6-digit code for phone and purpose (the app's checkCodeType); it replaces an
     * earlier one of the same purpose.
     */
    public synchronized String issueCode(String phone, int purpose) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone + "/" + purpose, new SmsCode(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        lastCodeByPhone.put(phone, code);
        return code;
    }

    /**
     * Checks and, when right, uses up the code issued for phone and purpose.
     */
    public synchronized void useCode(String phone, int purpose, String code) throws Failure {
        SmsCode issued = codes.get(phone + "/" + purpose);
        if (issued == null || System.currentTimeMillis() > issued.expiresAt) {
            codes.remove(phone + "/" + purpose);
            throw new Failure("验证码已失效，请重新获取", Failure.BAD_REQUEST);
        }
        if (!issued.code.equals(code == null ? "" : code.trim())) {
            throw new Failure("验证码错误", Failure.WRONG_CODE);
        }
        codes.remove(phone + "/" + purpose);
    }

    public synchronized String lastCode(String phone) {
        return lastCodeByPhone.get(phone);
    }

    private static class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    // ---- third-party sign-in (WeChat srcType 1, QQ srcType 2) ----

    /**
     * Makes an identity of the sign-in service known: openId with its access token.
     */
    public synchronized void addThirdParty(int srcType, String openId, String accessToken) {
        thirdPartyTokens.put(srcType + "/" + openId, accessToken);
    }

    public synchronized boolean thirdPartyValid(int srcType, String openId, String accessToken) {
        String token = thirdPartyTokens.get(srcType + "/" + openId);
        return token != null && token.equals(accessToken);
    }

    public synchronized User thirdPartyUser(int srcType, String openId) {
        Long uid = thirdParty.get(srcType + "/" + openId);
        return uid == null ? null : users.get(uid);
    }

    public synchronized void bindThirdParty(int srcType, String openId, User user) {
        thirdParty.put(srcType + "/" + openId, user.uid);
    }

    // ---- devices ----

    /**
     * Records a device's first start; true when it was not known before.
     */
    public synchronized boolean boot(String deviceId) {
        return bootedDevices.add(deviceId);
    }

    /**
     * Whether a device (headKey imei / androidId / oaid) reported its first install.
     */
    public synchronized boolean booted(String deviceId) {
        return bootedDevices.contains(deviceId);
    }

    // ---- files ----

    public synchronized void putFile(String key, StoredFile file) {
        files.put(key, file);
    }

    public synchronized StoredFile file(String key) {
        return files.get(key);
    }

    /**
     * The keys of the stored files that start with prefix (e.g. "feedback/10001/").
     */
    public synchronized List<String> fileKeys(String prefix) {
        List<String> keys = new ArrayList<>();
        for (String key : files.keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * An uploaded file as kept by the upload stand-in.
     */
    public static class StoredFile {
        public final byte[] bytes;
        public final String mimeType;
        public final long uid;
        public final int type;

        public StoredFile(byte[] bytes, String mimeType, long uid, int type) {
            this.bytes = bytes;
            this.mimeType = mimeType;
            this.uid = uid;
            this.type = type;
        }
    }

    // ---- relayed messages ----

    public synchronized void addChat(ChatRecord record) {
        chats.add(record);
    }

    public synchronized List<ChatRecord> chats() {
        return new ArrayList<>(chats);
    }

    public synchronized ChatRecord chat(String msgId) {
        for (ChatRecord record : chats) {
            if (record.msgId.equals(msgId)) {
                return record;
            }
        }
        return null;
    }

    /**
     * One message relayed between two users: through MQTT (channel "mqtt", the app's chat JSON)
     * or the RongCloud relay (channel "rc", the object name and the content's JSON text).
     */
    public static class ChatRecord {
        public final String msgId;
        public final String channel;
        public final long fromUid;
        public final long toUid;
        public final String kind;
        public final String content;
        public final long time;
        /** MQTT: the receiving app acknowledged it; RC: the receiving client fetched it. */
        public boolean delivered;
        /** Not relayed (the receiver blocked the sender). */
        public boolean refused;
        final JSONObject payload;

        public ChatRecord(String msgId, String channel, long fromUid, long toUid, String kind, String content,
                          long time, JSONObject payload) {
            this.msgId = msgId;
            this.channel = channel;
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.kind = kind;
            this.content = content;
            this.time = time;
            this.payload = payload;
        }
    }

    // ---- areas added later ----

    /**
     * The state object of an area, made by factory on first use.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type, Callable<T> factory) {
        Object state = areas.get(type);
        if (state == null) {
            try {
                state = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            areas.put(type, state);
        }
        return (T) state;
    }

    // ---- helpers ----

    public synchronized long nextId() {
        return nextId++;
    }

    public synchronized String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Today's day number in China time (days since 1970-01-01), for daily tasks and sign-in.
     */
    public static int today() {
        return day(System.currentTimeMillis());
    }

    /** The day number of time in China time (days since 1970-01-01). */
    static int day(long time) {
        return (int) ((time + TimeZone.getTimeZone("Asia/Shanghai").getOffset(time)) / 86400000L);
    }

    /** time in China time, written as pattern says. */
    static String chinaTime(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(time));
    }
}
