package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accounts and sessions: SMS codes, the login family (code, password, one-click carrier token,
 * WeChat/QQ), register, reset password, the session check, sign-out, the sign-up step (gender and
 * invite code), the push token and the first-install report.
 * <p>
 * A new account has "ask": true until api/user/updateAsk gives its gender. A banned account is
 * refused with result 120 and "forbid" = the ban as a JSON string {uid, content, title, unTime,
 * tip}; the session check answers 144 instead for a ban without end (unTime "").
 */
class AccountApi implements ApiArea {

    /** The one-click SDK's app id: its MD5 hex gives the token's AES key (first 16) and IV. */
    static final String SHANYAN_APP_ID = "YOUR_SHANYAN_APP_ID";

    static final int CODE_REGISTER = 1;
    static final int CODE_BIND = 2;
    static final int CODE_CHANGE_BIND = 3;
    static final int CODE_RESET = 4;
    static final int CODE_REAL_NAME = 5;
    static final int CODE_LOGIN = 6;

    @Override
    public void register(StandInServer server) {
        server.register("api/phone/checkcode", this::checkCode);
        server.register("api/user/login", this::login);
        server.register("api/user/register", this::register);
        server.register("api/phone/resetPwd", this::resetPwd);
        server.register("api/user/fastLogin", this::fastLogin);
        server.register("api/user/oauth", this::oauth);
        server.register("api/user/check", this::check);
        server.register("api/user/loginOut", this::logout);
        server.register("api/user/updateAsk", this::updateAsk);
        server.register("api/version/push/updateToken", this::pushToken);
        server.register("api/idfa/boot", this::boot);
    }

    static String phoneOf(Request request) throws Failure {
        String phone = request.str("number");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号码", Failure.BAD_REQUEST);
        }
        return phone;
    }

    private Object checkCode(Request request) throws Exception {
        String phone = phoneOf(request);
        int type = request.num("checkCodeType", 0);
        User owner = request.store().userByPhone(phone);
        if (type == CODE_REGISTER && owner != null && !owner.pwd.isEmpty()) {
            throw new Failure("该手机号已注册，请直接登录", Failure.BAD_REQUEST);
        }
        if (type == CODE_RESET && owner == null) {
            throw new Failure("该手机号未注册", Failure.BAD_REQUEST);
        }
        if (type == CODE_BIND || type == CODE_CHANGE_BIND || type == CODE_REAL_NAME) {
            User user = request.requireUser();
            if (type != CODE_REAL_NAME && owner != null && owner != user) {
                throw new Failure("该手机号已被其他账号绑定", Failure.BAD_REQUEST);
            }
        }
        if (type < CODE_REGISTER || type > CODE_LOGIN) {
            throw new Failure("验证码类型错误", Failure.BAD_REQUEST);
        }
        String code = request.store().issueCode(phone, type);
        StandInServer.log("SMS code " + code + " for " + phone + " (checkCodeType " + type + ")");
        return ok().put("data", new JSONObject());
    }

    private Object login(Request request) throws Exception {
        String phone = phoneOf(request);
        Store store = request.store();
        User user = store.userByPhone(phone);
        if (request.has("pwd")) {
            if (user == null || user.pwd.isEmpty() || !user.pwd.equals(request.str("pwd"))) {
                throw new Failure("账号或密码错误", Failure.BAD_REQUEST);
            }
        } else {
            store.useCode(phone, CODE_LOGIN, request.str("CheckCode"));
            if (user == null) {
                user = store.createUser(phone);
                user.channel = request.head().optString("channel", "");
            }
        }
        return signIn(request, user);
    }

    private Object register(Request request) throws Exception {
        String phone = phoneOf(request);
        String pwd = request.need("pwd", "请输入密码");
        Store store = request.store();
        store.useCode(phone, CODE_REGISTER, request.str("checkCode"));
        User user = store.userByPhone(phone);
        if (user != null && !user.pwd.isEmpty()) {
            throw new Failure("该手机号已注册，请直接登录", Failure.BAD_REQUEST);
        }
        if (user == null) {
            user = store.createUser(phone);
            user.channel = request.str("channel");
        }
        user.pwd = pwd;
        return signIn(request, user);
    }

    /**
     * Sets a new password after an SMS code (type 4) and renews the loginKey, which the reply
     * carries (the app reads it only beside a "data" object). Asked from another device, the
     * account's session ends (its app is kicked off the broker); the signed-in app that asks keeps
     * its broker connection.
     */
    private Object resetPwd(Request request) throws Exception {
        String phone = phoneOf(request);
        String pwd = request.need("pwd", "请输入密码");
        Store store = request.store();
        User user = store.userByPhone(phone);
        if (user == null) {
            throw new Failure("该手机号未注册", Failure.BAD_REQUEST);
        }
        store.useCode(phone, CODE_RESET, request.str("checkCode"));
        user.pwd = pwd;
        if (request.user() == user) {
            user.loginKey = store.randomHex(16);
        } else {
            String oldClient = user.mqttClientId;
            store.startSession(user);
            kickOld(request.server(), user, oldClient);
        }
        return ok().put("data", new JSONObject()).put("loginKey", user.loginKey);
    }

    /**
     * The one-click carrier login: token "A" + type (+ app id) + "-" + base64url(AES/CBC(JSON)),
     * whose "tk" is "CMCC|CTCC|CUCC:" + phone number.
     */
    private Object fastLogin(Request request) throws Exception {
        String phone = phoneOfOneClickToken(request.str("token"));
        if (phone == null) {
            throw new Failure("一键登录失败，请使用其他方式登录", Failure.BAD_REQUEST);
        }
        Store store = request.store();
        User user = store.userByPhone(phone);
        if (user == null) {
            user = store.createUser(phone);
            user.channel = request.head().optString("channel", "");
        }
        return signIn(request, user);
    }

    static String phoneOfOneClickToken(String token) {
        int dash = token == null ? -1 : token.indexOf('-');
        if (dash < 2 || token.charAt(0) != 'A') {
            return null;
        }
        try {
            String keyAndIv = md5Hex(SHANYAN_APP_ID);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(keyAndIv.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(keyAndIv.substring(16).getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.getUrlDecoder().decode(token.substring(dash + 1)));
            String tk = new JSONObject(new String(plain, StandardCharsets.UTF_8)).optString("tk", "");
            int colon = tk.indexOf(':');
            if (colon < 0 || !tk.substring(0, colon).matches("CMCC|CTCC|CUCC")) {
                return null;
            }
            String phone = tk.substring(colon + 1);
            return phone.matches("1\\d{10}") ? phone : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * WeChat (srcType 1) or QQ (2): srcId is the openid, srcToken its access token; only an
     * identity the sign-in service issued ({@link Store#addThirdParty}) is accepted.
     */
    private Object oauth(Request request) throws Exception {
        int srcType = request.num("srcType", 0);
        String openId = request.str("srcId");
        Store store = request.store();
        if (!store.thirdPartyValid(srcType, openId, request.str("srcToken"))) {
            throw new Failure(srcType == 2 ? "QQ授权失败，请重新授权" : "微信授权失败，请重新授权", Failure.BAD_REQUEST);
        }
        User user = store.thirdPartyUser(srcType, openId);
        if (user == null) {
            user = store.createUser("");
            user.channel = request.str("channel");
            store.bindThirdParty(srcType, openId, user);
        }
        return signIn(request, user);
    }

    private Object signIn(Request request, User user) throws JSONException, Failure {
        refuseBanned(user, false);
        String oldClient = user.mqttClientId;
        request.store().startSession(user);
        kickOld(request.server(), user, oldClient);
        JSONObject reply = UserDetails.own(request.server(), user);
        if (!user.ask) {
            user.welcomed = true;
        }
        return reply;
    }

    private static void kickOld(StandInServer server, User user, String oldClientId) {
        if (oldClientId != null && !oldClientId.isEmpty() && !oldClientId.equals(user.mqttClientId)) {
            server.broker().kick(user.uid, oldClientId);
        }
    }

    static void refuseBanned(User user, boolean sessionCheck) throws Failure {
        if (user.forbid == null) {
            return;
        }
        if (sessionCheck && user.forbid.optString("unTime", "").isEmpty()) {
            throw new Failure(user.forbid.optString("title", "账号已被封禁"), Failure.BANNED_FOR_GOOD);
        }
        throw new Failure(user.forbid.optString("title", "账号已被封禁"), Failure.BANNED)
                .with("forbid", user.forbid.toString());
    }

    /**
     * The splash check of a stored session: the user's detail, or a refusal (any code but 144
     * makes the app sign out).
     */
    private Object check(Request request) throws Exception {
        User user = request.store().user(request.uid());
        if (user != null && user.forbid != null) {
            refuseBanned(user, true);
        }
        user = request.requireUser();
        JSONObject reply = UserDetails.own(request.server(), user);
        if (!user.ask) {
            user.welcomed = true;
        }
        return reply;
    }

    private Object logout(Request request) throws Exception {
        User user = request.requireUser();
        request.store().endSession(user);
        return ok();
    }

    /**
     * The sign-up step: gender (1 male, 2 female) and the profile the login reply gave, with an
     * optional invite code of another user.
     */
    private Object updateAsk(Request request) throws Exception {
        User user = request.requireUser();
        int gender = request.num("gender", 0);
        if (gender != 1 && gender != 2) {
            throw new Failure("请选择性别", Failure.BAD_REQUEST);
        }
        if (request.has("inviteCode")) {
            User inviter = request.store().userByInviteCode(request.lng("inviteCode", -1L));
            if (inviter == null || inviter == user) {
                throw new Failure("邀请码不存在", Failure.BAD_REQUEST);
            }
            user.invitedBy = inviter.uid;
        }
        user.gender = gender;
        if (request.has("name")) {
            user.name = request.str("name");
        }
        if (request.has("head")) {
            user.head = request.str("head");
            user.headHD = user.head;
        }
        if (request.has("birthday")) {
            user.birthday = request.str("birthday");
        }
        user.age = request.num("age", user.age);
        user.starSign = request.num("starSign", user.starSign);
        user.ask = false;
        JSONObject reply = UserDetails.own(request.server(), user);
        user.welcomed = true;
        return reply;
    }

    private Object pushToken(Request request) throws Exception {
        User user = request.requireUser();
        user.pushToken = request.str("pushToken");
        return ok();
    }

    /**
     * The first-install report: the device (headKey imei / androidId / oaid) is recorded.
     */
    private Object boot(Request request) throws Exception {
        boolean first = request.store().boot(request.deviceId());
        StandInServer.log("install report from device '" + request.deviceId() + "'" + (first ? " (new)" : ""));
        return ok();
    }

    static JSONObject ok() {
        try {
            return new JSONObject().put("state", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
