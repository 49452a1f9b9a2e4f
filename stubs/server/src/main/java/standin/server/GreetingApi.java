package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Greetings ("打招呼"), kept in {@link Greetings}:
 * <ul>
 * <li>the say-hi setting of the discover pages: api/find/getGreetings (FindGreetInfo at top level),
 * saveGreetings {content}, settingGreetings {type: 0 text, 1 voice}, deleteGreetings {type: 1 the
 * voice, 0 the text}; the say-hi voice itself arrives as an upload of type 8 ({@link #sayHiVoice});</li>
 * <li>api/find/greet {tid}: sends the say-hi (text or voice chat message) to tid and answers
 * {content, type, second}; without a say-hi it is refused with result 620;</li>
 * <li>the greeting lists: getGreetingList ("data" {textGreetings, voiceGreetings}), addTextGreeting
 * {content}, getVoiceGreetings ("data" [VoiceGreet]), addVoiceGreetings {name, content (an uploaded
 * file of the user), second}, deleteVoiceGreetings {id} (either kind), setDefaultGreeting {id,
 * type: 2 voice, 3 text}; the first greeting of a kind becomes its default;</li>
 * <li>api/find/getGreetUserList ("userList": users of the other gender not yet greeted, online
 * first), batchGreet {uids} (sends the default text and voice greetings to each), and
 * sendVoiceGreetings {tid, content, second} (records a voice greeting the app sent in chat).</li>
 * </ul>
 * The stand-in has no review staff: greetings are approved (auditStatus 1) when saved.
 */
class GreetingApi implements ApiArea {

    /** Result code of a greet without a say-hi set: the app offers the say-hi editor. */
    static final int NO_GREETING = 620;
    private static final int MAX_TEXT = 40;
    private static final int GREET_USER_LIST_SIZE = 9;

    @Override
    public void register(StandInServer server) {
        server.register("api/find/getGreetings", this::getGreetings);
        server.register("api/find/saveGreetings", this::saveGreetings);
        server.register("api/find/settingGreetings", this::settingGreetings);
        server.register("api/find/deleteGreetings", this::deleteGreetings);
        server.register("api/find/greet", this::greet);
        server.register("api/find/getGreetingList", this::greetingList);
        server.register("api/find/addTextGreeting", this::addTextGreeting);
        server.register("api/find/getVoiceGreetings", this::voiceGreetings);
        server.register("api/find/addVoiceGreetings", this::addVoiceGreeting);
        server.register("api/find/deleteVoiceGreetings", this::deleteGreeting);
        server.register("api/find/setDefaultGreeting", this::setDefaultGreeting);
        server.register("api/find/getGreetUserList", this::greetUserList);
        server.register("api/find/batchGreet", this::batchGreet);
        server.register("api/find/sendVoiceGreetings", this::sendVoiceGreeting);
    }

    /**
     * An upload of type 8 is the user's new say-hi voice.
     */
    static void sayHiVoice(Store store, User user, String url, int second) {
        Greetings.Book book = store.area(Greetings.class, Greetings::new).book(user);
        book.voiceUrl = url;
        book.voiceSecond = second;
    }

    private static Greetings greetings(Request request) {
        return Greetings.of(request.server());
    }

    private static String text(Request request) throws Failure {
        String content = request.str("content");
        if (content.isEmpty()) {
            throw new Failure("请输入打招呼内容", Failure.BAD_REQUEST);
        }
        if (content.length() > MAX_TEXT) {
            throw new Failure("打招呼内容不能超过" + MAX_TEXT + "个字", Failure.BAD_REQUEST);
        }
        return content;
    }

    // ---- the say-hi setting ----

    private Object getGreetings(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        return AccountApi.ok().put("defaultWay", book.defaultWay)
                .put("msgContent", book.text).put("msgStatus", book.text.isEmpty() ? 0 : 1)
                .put("voiceUrl", book.voiceUrl).put("voiceStatus", book.voiceUrl.isEmpty() ? 0 : 1)
                .put("second", book.voiceSecond);
    }

    private Object saveGreetings(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        book.text = text(request);
        return AccountApi.ok().put("msg", "保存成功");
    }

    private Object settingGreetings(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        int way = request.num("type", Greetings.WAY_NONE);
        if (way == Greetings.WAY_TEXT && book.text.isEmpty()) {
            throw new Failure("请先编辑消息内容", Failure.BAD_REQUEST);
        }
        if (way == Greetings.WAY_VOICE && book.voiceUrl.isEmpty()) {
            throw new Failure("请先录音", Failure.BAD_REQUEST);
        }
        if (way != Greetings.WAY_TEXT && way != Greetings.WAY_VOICE) {
            throw new Failure("打招呼方式错误", Failure.BAD_REQUEST);
        }
        book.defaultWay = way;
        return AccountApi.ok().put("msg", "设置成功");
    }

    private Object deleteGreetings(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        if (request.num("type", 1) == 1) {
            book.voiceUrl = "";
            book.voiceSecond = 0;
            if (book.defaultWay == Greetings.WAY_VOICE) {
                book.defaultWay = book.text.isEmpty() ? Greetings.WAY_NONE : Greetings.WAY_TEXT;
            }
        } else {
            book.text = "";
            if (book.defaultWay == Greetings.WAY_TEXT) {
                book.defaultWay = book.voiceUrl.isEmpty() ? Greetings.WAY_NONE : Greetings.WAY_VOICE;
            }
        }
        return AccountApi.ok().put("msg", "删除成功");
    }

    /**
     * The other user of a greet: known, not the user, and not blocking the user.
     */
    private static User target(Request request, User user, long tid) throws Failure {
        User target = request.store().user(tid);
        if (target == null || target == user) {
            throw new Failure("用户不存在", Failure.BAD_REQUEST);
        }
        if (target.blocks.contains(user.uid)) {
            throw new Failure("对方已将你拉黑", Failure.BAD_REQUEST);
        }
        return target;
    }

    private Object greet(Request request) throws Exception {
        User user = request.requireUser();
        Greetings greetings = greetings(request);
        Greetings.Book book = greetings.book(user);
        User target = target(request, user, request.lng("tid", 0L));
        if (book.defaultWay == Greetings.WAY_NONE) {
            throw new Failure("你还没有设置打招呼内容", NO_GREETING);
        }
        if (greetings.greeted(user, target.uid)) {
            throw new Failure("已经打过招呼了", Failure.BAD_REQUEST);
        }
        if (book.defaultWay == Greetings.WAY_VOICE) {
            request.server().broker().sendVoiceChat(user, target, book.voiceUrl, book.voiceSecond);
            greetings.record(user, target, "voice", book.voiceUrl);
            return AccountApi.ok().put("content", book.voiceUrl).put("type", Greetings.WAY_VOICE)
                    .put("second", book.voiceSecond);
        }
        request.server().broker().sendChat(user, target, book.text);
        greetings.record(user, target, "text", book.text);
        return AccountApi.ok().put("content", book.text).put("type", Greetings.WAY_TEXT).put("second", 0);
    }

    // ---- the greeting lists ----

    private static JSONObject toJson(Greetings.Item item) throws Exception {
        return new JSONObject().put("id", item.id).put("name", item.name).put("content", item.content)
                .put("second", item.second).put("auditStatus", 1).put("isDefault", item.isDefault ? 1 : 0);
    }

    private static JSONArray toJson(java.util.List<Greetings.Item> items) throws Exception {
        JSONArray array = new JSONArray();
        for (Greetings.Item item : items) {
            array.put(toJson(item));
        }
        return array;
    }

    private static void add(java.util.List<Greetings.Item> items, Greetings.Item item) {
        item.isDefault = Greetings.defaultOf(items) == null;
        items.add(item);
    }

    private Object greetingList(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        return AccountApi.ok().put("data", new JSONObject()
                .put("textGreetings", toJson(book.texts)).put("voiceGreetings", toJson(book.voices)));
    }

    private Object addTextGreeting(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        String content = text(request);
        add(book.texts, new Greetings.Item(request.store().nextId(), "", content, 0));
        return AccountApi.ok().put("msg", "添加成功");
    }

    private Object voiceGreetings(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        return AccountApi.ok().put("data", toJson(book.voices));
    }

    /**
     * A voice greeting names a file the user uploaded to this server.
     */
    private Object addVoiceGreeting(Request request) throws Exception {
        User user = request.requireUser();
        Greetings.Book book = greetings(request).book(user);
        String name = request.need("name", "请设置录音名称");
        String url = request.str("content");
        String prefix = request.server().getBaseUrl() + "files/";
        Store.StoredFile file = url.startsWith(prefix) ? request.store().file(url.substring(prefix.length())) : null;
        if (file == null || file.uid != user.uid) {
            throw new Failure("语音文件不存在，请重新录制", Failure.BAD_REQUEST);
        }
        int second = request.num("second", 0);
        if (second <= 0) {
            throw new Failure("语音时长错误", Failure.BAD_REQUEST);
        }
        add(book.voices, new Greetings.Item(request.store().nextId(), name, url, second));
        return AccountApi.ok().put("msg", "保存成功");
    }

    private Object deleteGreeting(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        long id = request.lng("id", 0L);
        if (!book.texts.removeIf(item -> item.id == id) && !book.voices.removeIf(item -> item.id == id)) {
            throw new Failure("招呼语不存在", Failure.BAD_REQUEST);
        }
        return AccountApi.ok().put("msg", "删除成功");
    }

    private Object setDefaultGreeting(Request request) throws Exception {
        Greetings.Book book = greetings(request).book(request.requireUser());
        long id = request.lng("id", 0L);
        java.util.List<Greetings.Item> items = request.num("type", 0) == 2 ? book.voices : book.texts;
        Greetings.Item chosen = null;
        for (Greetings.Item item : items) {
            if (item.id == id) {
                chosen = item;
            }
        }
        if (chosen == null) {
            throw new Failure("招呼语不存在", Failure.BAD_REQUEST);
        }
        for (Greetings.Item item : items) {
            item.isDefault = item == chosen;
        }
        return AccountApi.ok().put("msg", "设置成功");
    }

    // ---- greeting users ----

    private Object greetUserList(Request request) throws Exception {
        User user = request.requireUser();
        Greetings greetings = greetings(request);
        JSONArray list = new JSONArray();
        for (User other : HomeApi.others(request, user)) {
            if (list.length() < GREET_USER_LIST_SIZE && !greetings.greeted(user, other.uid)) {
                list.put(HomeApi.card(request.server(), other));
            }
        }
        return AccountApi.ok().put("userList", list);
    }

    private Object batchGreet(Request request) throws Exception {
        User user = request.requireUser();
        Greetings greetings = greetings(request);
        Greetings.Book book = greetings.book(user);
        Greetings.Item text = Greetings.defaultOf(book.texts);
        Greetings.Item voice = Greetings.defaultOf(book.voices);
        if (text == null && voice == null) {
            throw new Failure("请先设置招呼语", Failure.BAD_REQUEST);
        }
        long[] uids = request.ids("uids");
        if (uids.length == 0) {
            throw new Failure("请选择打招呼用户", Failure.BAD_REQUEST);
        }
        int count = 0;
        for (long uid : uids) {
            User other = request.store().user(uid);
            if (other == null || other == user || other.blocks.contains(user.uid)) {
                continue;
            }
            if (text != null) {
                request.server().broker().sendChat(user, other, text.content);
                greetings.record(user, other, "text", text.content);
            }
            if (voice != null) {
                request.server().broker().sendVoiceChat(user, other, voice.content, voice.second);
                greetings.record(user, other, "voice", voice.content);
            }
            count++;
        }
        return AccountApi.ok().put("msg", "已向" + count + "位用户打招呼");
    }

    /**
     * The app sends the voice itself through the chat; the server records which of the user's voice
     * greetings went to whom.
     */
    private Object sendVoiceGreeting(Request request) throws Exception {
        User user = request.requireUser();
        User target = target(request, user, request.lng("tid", 0L));
        String url = request.str("content");
        for (Greetings.Item voice : greetings(request).book(user).voices) {
            if (voice.content.equals(url)) {
                greetings(request).record(user, target, "voice", url);
                return AccountApi.ok().put("msg", "发送成功");
            }
        }
        throw new Failure("语音招呼不存在", Failure.BAD_REQUEST);
    }
}
