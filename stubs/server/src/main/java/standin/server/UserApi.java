package standin.server;

import java.time.LocalDate;
import java.time.Period;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Profiles: the own detail and another user's, profile edits, cover photo removal, the MQTT
 * settings, the registration recommendation and its greeting.
 */
class UserApi implements ApiArea {

    /** api/user/update: the profile keys a user may set, as UserBaseInfo names them. */
    private static final String[] TEXT_KEYS = {"name", "about", "wechat", "qq", "job", "kind", "birthday",
            "height", "canSex", "salary", "bust", "hip", "waist", "emotion", "voice", "city", "head"};
    private static final String[] NUMBER_KEYS = {"starSign", "age", "second", "videoPrice", "voicePrice",
            "doNotDisturb", "informVoice", "informShake", "searchSwitch"};

    @Override
    public void register(StandInServer server) {
        server.register("api/user/self", this::self);
        server.register("api/user/info", this::info);
        server.register("api/user/update", this::update);
        server.register("api/user/updateNewMsgInform", this::update);
        server.register("api/user/photo/del", this::deletePhoto);
        server.register("api/user/config/mqtt", this::mqttConfig);
        server.register("api/relation/recommendList", this::recommendList);
        server.register("api/user/greet", this::greet);
    }

    private Object self(Request request) throws Exception {
        return UserDetails.own(request.server(), request.requireUser());
    }

    /**
     * Another user's detail (tid); seeing it counts as a visit.
     */
    private Object info(Request request) throws Exception {
        User viewer = request.requireUser();
        long tid = request.lng("tid", viewer.uid);
        if (tid == viewer.uid) {
            return UserDetails.own(request.server(), viewer);
        }
        User user = request.store().user(tid);
        if (user == null) {
            throw new Failure("用户不存在", Failure.BAD_REQUEST);
        }
        user.visits.add(new long[]{viewer.uid, System.currentTimeMillis()});
        user.newVisitNum++;
        RongRelayApi.deliver(request.store(), "SYSTEM", "system", user, "RC:CmdMsg", new JSONObject().put("name", "5002"));
        return UserDetails.seenBy(request.server(), user, viewer);
    }

    private Object update(Request request) throws Exception {
        User user = request.requireUser();
        if (request.params().has("name") && request.str("name").isEmpty()) {
            throw new Failure("昵称不能为空", Failure.BAD_REQUEST);
        }
        for (String key : TEXT_KEYS) {
            if (request.params().has(key)) {
                User.class.getField(key).set(user, request.str(key));
            }
        }
        for (String key : NUMBER_KEYS) {
            if (request.params().has(key)) {
                User.class.getField(key).setInt(user, request.num(key, 0));
            }
        }
        if (request.params().has("head")) {
            user.headHD = user.head;
        }
        if (request.has("birthday")) {
            user.age = Period.between(LocalDate.parse(user.birthday), LocalDate.ofEpochDay(Store.today())).getYears();
        }
        return AccountApi.ok();
    }

    private Object deletePhoto(Request request) throws Exception {
        User user = request.requireUser();
        long id = request.lng("id", 0L);
        for (int i = 0; i < user.photos.size(); i++) {
            if (user.photos.get(i).id == id) {
                user.photos.remove(i);
                return AccountApi.ok();
            }
        }
        throw new Failure("照片不存在", Failure.BAD_REQUEST);
    }

    /**
     * The broker and MQTT identity of the session, as MqttConfigInfo reads "data".
     */
    private Object mqttConfig(Request request) throws Exception {
        User user = request.requireUser();
        return AccountApi.ok().put("data", new JSONObject()
                .put("host", "127.0.0.1")
                .put("port", request.server().getBrokerPort())
                .put("clientId", user.mqttClientId)
                .put("username", user.mqttUserName)
                .put("pwd", user.mqttPwd)
                .put("uid", user.uid));
    }

    /**
     * Once after sign-up: up to 9 finished accounts of the other gender the user neither follows
     * nor blocked ("list"); every time: the auth-guide images ("anchorNotices").
     */
    private Object recommendList(Request request) throws Exception {
        User user = request.requireUser();
        JSONArray list = new JSONArray();
        if (!user.recommended && !user.ask) {
            for (User other : request.store().users()) {
                if (list.length() < 9 && other != user && !other.ask && other.forbid == null
                        && other.gender != user.gender && !user.follows.contains(other.uid)
                        && !user.blocks.contains(other.uid)) {
                    list.put(other.toPublicInfo());
                }
            }
            user.recommended = true;
        }
        return AccountApi.ok().put("list", list).put("anchorNotices", request.store().anchorNotices);
    }

    /**
     * Greets the users picked in the recommendation: each gets a text chat message from the user.
     */
    private Object greet(Request request) throws Exception {
        User user = request.requireUser();
        long[] uids = request.ids("uids");
        if (uids.length == 0) {
            throw new Failure("请选择要打招呼的人", Failure.BAD_REQUEST);
        }
        for (long uid : uids) {
            User other = request.store().user(uid);
            if (other != null && other != user) {
                request.server().broker().sendChat(user, other, "你好，很高兴认识你");
            }
        }
        return AccountApi.ok();
    }
}
