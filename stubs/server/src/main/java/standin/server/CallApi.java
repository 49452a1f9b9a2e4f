package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1-to-1 calls (callType 0 video, 1 voice) between two users, and the media relay the Agora
 * stand-in asks who is in a call's channel.
 * <ul>
 * <li>A call is asked (api/call/ask), rings the callee (SIGNAL 20000 with the caller's page info),
 * is accepted (api/call/accept: the accepter gets the channel key in the reply, the asker by SIGNAL
 * 20003), and ends by hang-up (api/call/cancel, api/call/disconnect: the other side gets 20006
 * with its summary, or 20002 while it still rang) or refusal (api/call/reject,
 * api/call/rejectGroupCall: 20007 to the asker).</li>
 * <li>Money: the male of the two pays (else the caller), the other earns; the price per minute is
 * the earner's videoPrice or voicePrice. Each begun minute is charged when the call connects, at
 * each status report (api/call/reportStatus) and at the end: the payer's "jewel" falls, the
 * earner's "score" rises. The payer hears the balance (SIGNAL 20005), the room the earner's income
 * (ROOM 2203), and the payer alone a warning when the balance will not cover the next minute
 * (ROOM 2202 on its own call topic). A status report the payer cannot pay for answers result -1,
 * which makes the app hang up.</li>
 * <li>Each call that ends goes to the call history ({@link CallRecords}; 0 seconds when it was
 * not answered).</li>
 * <li>Gifts sent in a call ({@link #giftSent}) count as the earner's income of the call and make
 * its gift record (api/gift/call/records).</li>
 * <li>When the callee is the one who pays (a host calls a man) the invitation is SIGNAL 20001: he
 * answers by asking her back (api/call/ask), which connects her call and tells both sides (20003);
 * he declines with api/call/rejectGroupCall.</li>
 * <li>Refusals: 145 the callee does not take calls now (do not disturb), 600 the caller's balance
 * does not cover one minute, 601 the man answering a host's call cannot pay one (or the accepter
 * of a 20000 call who pays), 610 a woman who has not passed the real-person check (certifyState
 * 1) asks or accepts a call.</li>
 * <li>In a call a side may hide its camera (api/call/controlBlurring, ROOM 2204 {uid, open});
 * after it each side may rate it once (api/call/evaluate, star 1..5 and labels from
 * api/userLabel/getListByStar).</li>
 * <li>Signals and room messages go over the broker to a user whose app is connected to it, else as
 * RongCloud command messages (RC:CmdMsg named by the type, the same data) through the relay.</li>
 * <li>The channel key is "callId:secret@relay" (relay = base + "rtc/"); the engine stand-in posts
 * rtc/join {token, uid} and learns who of the call is in the channel: both sides are from the
 * accept until the call ends.</li>
 * </ul>
 */
class CallApi implements ApiArea {

    static final int ASKING = 0;
    static final int CONNECTED = 1;
    static final int ENDED = 2;

    /** The calls, by id, oldest first, the gifts sent in them, and the label sets of the ratings. */
    static class Calls {
        final Map<Long, Call> calls = new LinkedHashMap<>();
        final List<JSONObject> gifts = new ArrayList<>();
        /** Rating labels: entry i holds the labels offered for i + 1 stars. */
        final List<List<String>> labels = new ArrayList<>();

        Calls() {
            labels.add(list("态度冷淡", "敷衍了事", "画面不清晰"));
            labels.add(list("不太主动", "话题太少", "环境嘈杂"));
            labels.add(list("一般般", "还可以", "有点拘谨"));
            labels.add(list("很有礼貌", "聊得开心", "声音好听"));
            labels.add(list("热情大方", "颜值很高", "非常有趣"));
        }

        private static List<String> list(String... names) {
            List<String> result = new ArrayList<>();
            for (String name : names) {
                result.add(name);
            }
            return result;
        }
    }

    /** One call as the server keeps it. */
    static class Call {
        final long id;
        final long caller;
        final long callee;
        final int callType;
        final long payer;
        final long earner;
        final int price;
        final String secret;
        final long askTime;
        int state = ASKING;
        long connectTime;
        long endTime;
        int chargedMinutes;
        int giftIncome;
        String interruptDesc = "";
        final Map<Long, Integer> stars = new LinkedHashMap<>();
        final Map<Long, long[]> labelIds = new LinkedHashMap<>();

        Call(long id, User caller, User callee, int callType, String secret) {
            this.id = id;
            this.caller = caller.uid;
            this.callee = callee.uid;
            this.callType = callType;
            boolean calleePays = caller.gender != 1 && callee.gender == 1;
            User earner = calleePays ? caller : callee;
            this.payer = calleePays ? callee.uid : caller.uid;
            this.earner = earner.uid;
            this.price = Math.max(0, callType == 1 ? earner.voicePrice : earner.videoPrice);
            this.secret = secret;
            this.askTime = System.currentTimeMillis();
        }

        long other(long uid) {
            return uid == caller ? callee : caller;
        }

        boolean has(long uid) {
            return uid == caller || uid == callee;
        }

        /** What the payer paid for the minutes charged, all of it the earner's. */
        int callIncome() {
            return chargedMinutes * price;
        }

        int seconds() {
            if (connectTime == 0) {
                return 0;
            }
            long end = state == ENDED ? endTime : System.currentTimeMillis();
            return (int) ((end - connectTime) / 1000);
        }
    }

    @Override
    public void register(StandInServer server) {
        server.register("api/call/getCallingPageInfo", this::pageInfo);
        server.register("api/call/ask", this::ask);
        server.register("api/call/accept", this::accept);
        server.register("api/call/reportStatus", this::reportStatus);
        server.register("api/call/cancel", this::cancel);
        server.register("api/call/disconnect", this::disconnect);
        server.register("api/call/reject", this::reject);
        server.register("api/call/rejectGroupCall", this::reject);
        server.register("api/call/controlBlurring", this::blur);
        server.register("api/call/removeBlock", this::removeBlock);
        server.register("api/call/evaluate", this::evaluate);
        server.register("api/gift/call/records", this::giftRecords);
        server.register("api/userLabel/getListByStar", this::labelsByStar);
        server.register("rtc/join", this::rtcJoin);
    }

    static Calls calls(Store store) {
        return store.area(Calls.class, Calls::new);
    }

    /**
     * The call of the request's "callId" that the user takes part in.
     */
    static Call callOf(Request request, User user) throws Failure {
        Call call = calls(request.store()).calls.get(request.lng("callId", 0L));
        if (call == null || !call.has(user.uid)) {
            throw new Failure("通话不存在", Failure.BAD_REQUEST);
        }
        return call;
    }

    private static User other(Request request, String key) throws Failure {
        User user = request.store().user(request.lng(key, 0L));
        if (user == null) {
            throw new Failure("用户不存在", Failure.BAD_REQUEST);
        }
        return user;
    }

    /**
     * CallPageInfo of the peer as viewer sees it: the peer's profile with its prices, whether the
     * viewer follows it, and whether the viewer is a host who has not finished a paid call yet.
     */
    private static JSONObject pageInfo(Store store, User viewer, User peer) throws JSONException {
        boolean earned = false;
        for (Call call : calls(store).calls.values()) {
            earned |= call.earner == viewer.uid && call.callIncome() > 0;
        }
        return new JSONObject()
                .put("userSimple", peer.toPublicInfo())
                .put("follow", viewer.follows.contains(peer.uid))
                .put("newcomer", viewer.gender == 2 && !earned);
    }

    private Object pageInfo(Request request) throws Exception {
        User user = request.requireUser();
        return AccountApi.ok().put("info", pageInfo(request.store(), user, other(request, "toUid")));
    }

    /** A woman must have passed the real-person check to take part in calls. */
    private static void checkVerified(User user) throws Failure {
        if (user.gender == 2 && user.certifyState != 1) {
            throw new Failure("请先完成真人认证", 610);
        }
    }

    private static boolean busy(Store store, long uid) {
        for (Call call : calls(store).calls.values()) {
            if (call.state != ENDED && call.has(uid)) {
                return true;
            }
        }
        return false;
    }

    private Object ask(Request request) throws Exception {
        User caller = request.requireUser();
        User callee = other(request, "toUid");
        Store store = request.store();
        if (callee == caller) {
            throw new Failure("不能和自己通话", Failure.BAD_REQUEST);
        }
        if (callee.blocks.contains(caller.uid)) {
            throw new Failure("对方已将你拉黑", Failure.BAD_REQUEST);
        }
        checkVerified(caller);
        Call invitation = ringing(store, callee.uid, caller.uid);
        if (invitation != null) {
            // Answering a host's invitation (20001) is calling her back: her call connects.
            if (caller.jewel < invitation.price) {
                throw new Failure("余额不足", 601);
            }
            connect(request.server(), invitation, 0L);
            return AccountApi.ok().put("callId", invitation.id);
        }
        if (callee.doNotDisturb == 1) {
            throw new Failure("对方开启了免打扰，先和Ta聊聊天或送个礼物吧", 145);
        }
        Call call = new Call(10000 + store.nextId(), caller, callee, request.num("callType", 0), store.randomHex(8));
        if (call.payer == caller.uid && caller.jewel < call.price) {
            throw new Failure("余额不足", 600);
        }
        if (busy(store, callee.uid)) {
            throw new Failure("对方正在通话中，请稍后再试", Failure.BAD_REQUEST);
        }
        calls(store).calls.put(call.id, call);
        signal(request.server(), callee.uid, call.payer == callee.uid ? 20001 : 20000, call, caller.uid, "",
                pageInfo(store, callee, caller));
        return AccountApi.ok().put("callId", call.id);
    }

    /** The call from caller to callee that still rings, or null. */
    private static Call ringing(Store store, long caller, long callee) {
        for (Call call : calls(store).calls.values()) {
            if (call.state == ASKING && call.caller == caller && call.callee == callee) {
                return call;
            }
        }
        return null;
    }

    static String channelKey(StandInServer server, Call call) {
        return call.id + ":" + call.secret + "@" + server.getBaseUrl() + "rtc/";
    }

    private Object accept(Request request) throws Exception {
        User user = request.requireUser();
        Call call = callOf(request, user);
        Store store = request.store();
        if (call.state != ASKING || call.callee != user.uid) {
            throw new Failure(call.state == ENDED ? "通话已结束" : "通话已接通", Failure.BAD_REQUEST);
        }
        checkVerified(user);
        User payer = store.user(call.payer);
        if (payer.jewel < call.price) {
            throw new Failure(payer == user ? "余额不足" : "对方余额不足", payer == user ? 601 : Failure.BAD_REQUEST);
        }
        connect(request.server(), call, user.uid);
        return AccountApi.ok().put("channelKey", channelKey(request.server(), call)).put("roomKey", "call" + call.id)
                .put("streamUrl", "");
    }

    /**
     * Connects the call and charges its first minute. Each side but the one that accepted
     * (accepter; 0 = none, both hear) gets the channel by SIGNAL 20003.
     */
    static void connect(StandInServer server, Call call, long accepter) throws JSONException {
        call.state = CONNECTED;
        call.connectTime = System.currentTimeMillis();
        for (long uid : new long[]{call.caller, call.callee}) {
            if (uid != accepter) {
                signal(server, uid, 20003, call, call.other(uid), "", new JSONObject().put("channelKey", channelKey(server, call))
                        .put("roomKey", "call" + call.id).put("streamUrl", ""));
            }
        }
        charge(server, call);
    }

    /**
     * Charges each begun minute not charged yet; false when the payer cannot pay one.
     */
    static boolean charge(StandInServer server, Call call) throws JSONException {
        Store store = server.store();
        User payer = store.user(call.payer);
        User earner = store.user(call.earner);
        int due = Math.max(1, (call.seconds() + 59) / 60);
        boolean charged = false;
        boolean paid = true;
        Wallet wallet = Wallet.of(store);
        while (call.chargedMinutes < due && call.price > 0) {
            try {
                wallet.spend(payer, call.price, "与" + earner.name + "通话", "通话");
            } catch (Failure lowBalance) {
                paid = false;
                break;
            }
            wallet.income(earner, Wallet.CALL_INCOME, call.price, payer.name + "的通话", "通话收益", System.currentTimeMillis());
            earner.score += call.price;
            call.chargedMinutes++;
            charged = true;
        }
        if (charged) {
            publishIncome(server, call, payer);
        }
        return paid;
    }

    /** The earner's income of the call so far, from calls and gifts (ROOM 2203), for both sides. */
    static void publishScores(StandInServer server, Call call) throws JSONException {
        room(server, call, room(call, 2203).put("attachment",
                new JSONObject().put("giftScore", call.giftIncome).put("liveScore", call.callIncome())), 0L);
    }

    /** The payer's balance (SIGNAL 20005), the earner's income (ROOM 2203), and a low balance (ROOM 2202). */
    static void publishIncome(StandInServer server, Call call, User payer) throws JSONException {
        signal(server, payer.uid, 20005, call, call.earner, "", new JSONObject().put("jewel", payer.jewel));
        publishScores(server, call);
        if (call.state == CONNECTED && payer.jewel < call.price) {
            room(server, call, room(call, 2202).put("content", "余额不足1分钟，请及时充值"), payer.uid);
        }
    }

    static JSONObject room(Call call, int type) throws JSONException {
        return new JSONObject().put("type", type).put("subType", type).put("callId", call.id);
    }

    /**
     * A call signal for the user: on the broker when the user's app is connected to it, else as a
     * RongCloud command message named by the type with the same data.
     */
    static void signal(StandInServer server, long toUid, int type, Call call, long fromUid, String content,
                       JSONObject attachment) throws JSONException {
        JSONObject data = new JSONObject().put("type", type).put("subType", type).put("callId", call.id)
                .put("fromUid", fromUid).put("content", content).put("callType", call.callType);
        if (attachment != null) {
            data.put("attachment", attachment);
        }
        if (!command(server, toUid, String.valueOf(type), data)) {
            server.broker().publishSignal(toUid, data);
        }
    }

    /**
     * A room message of the call (data from {@link #room}): for both sides on the call's topic, or
     * for one user (toUid) on its own call topic; a side whose app is not on the broker gets it as a
     * RongCloud command message.
     */
    static void room(StandInServer server, Call call, JSONObject data, long toUid) throws JSONException {
        if (toUid == 0L) {
            server.broker().publishRoom(call.id, data);
        } else {
            server.broker().publish("im/server/unicast/" + toUid + "/call/" + call.id + "/2",
                    Broker.envelope("ROOM", data));
        }
        for (long uid : new long[]{call.caller, call.callee}) {
            if (toUid == 0L || toUid == uid) {
                command(server, uid, data.optString("type"), data);
            }
        }
    }

    /**
     * Sends the data as a RongCloud command message (RC:CmdMsg named name) to a user whose app is
     * not on the broker but on the IM relay; false when the user is not reached that way.
     */
    private static boolean command(StandInServer server, long toUid, String name, JSONObject data) throws JSONException {
        User user = server.store().user(toUid);
        if (user == null || server.broker().isOnline(toUid) || !RongRelayApi.online(server.store(), toUid)) {
            return false;
        }
        RongRelayApi.deliver(server.store(), "SYSTEM", "system", user, "RC:CmdMsg",
                new JSONObject().put("name", name).put("data", data.toString()));
        return true;
    }

    private Object reportStatus(Request request) throws Exception {
        User user = request.requireUser();
        Call call = callOf(request, user);
        if (call.state != CONNECTED) {
            return AccountApi.ok().put("result", -1);
        }
        if (!charge(request.server(), call)) {
            call.interruptDesc = "余额不足，通话已结束";
            return AccountApi.ok().put("result", -1);
        }
        return AccountApi.ok().put("result", 1);
    }

    /**
     * The summary the app's CallFinishInfo reads, for user: duration, why it ended early, the
     * earner's income from the call, and the recharge offer for a payer whose balance does not
     * cover another minute (topUpType 0; 2 = none).
     */
    static JSONObject finishInfo(Store store, Call call, long uid) throws JSONException {
        int seconds = call.seconds();
        boolean low = uid == call.payer && store.user(uid).jewel < Math.max(1, call.price);
        return new JSONObject()
                .put("callDurationStr", String.format("%02d:%02d", seconds / 60, seconds % 60))
                .put("interruptDesc", call.interruptDesc)
                .put("score", call.callIncome() + call.giftIncome)
                .put("topUpType", low ? 0 : 2);
    }

    /**
     * Ends the call for user: a ringing call is called off (20002 to the callee, or 20007 to the
     * caller when the callee ends it), a connected one is charged to the end and finished (20006
     * with the other side's summary).
     */
    static void end(StandInServer server, Call call, User user) throws JSONException {
        if (call.state == ENDED) {
            return;
        }
        long other = call.other(user.uid);
        if (call.state == ASKING) {
            call.state = ENDED;
            call.endTime = System.currentTimeMillis();
            boolean byCaller = user.uid == call.caller;
            signal(server, other, byCaller ? 20002 : 20007, call, user.uid,
                    byCaller ? "对方已取消通话" : "对方拒绝了你的通话邀请", null);
            CallRecords.of(server.store()).add(call.id, call.caller, call.callee, call.askTime, 0);
            return;
        }
        if (!charge(server, call)) {
            call.interruptDesc = "余额不足，通话已结束";
        }
        call.state = ENDED;
        call.endTime = System.currentTimeMillis();
        CallRecords.of(server.store()).add(call.id, call.caller, call.callee, call.askTime, Math.max(1, call.seconds()));
        signal(server, other, 20006, call, user.uid, "", finishInfo(server.store(), call, other));
    }

    private Object cancel(Request request) throws Exception {
        User user = request.requireUser();
        Call call = callOf(request, user);
        end(request.server(), call, user);
        JSONObject reply = finishInfo(request.store(), call, user.uid);
        reply.put("state", true);
        return reply;
    }

    private Object disconnect(Request request) throws Exception {
        User user = request.requireUser();
        Call call = callOf(request, user);
        boolean rang = call.state == ASKING;
        end(request.server(), call, user);
        return AccountApi.ok().put("msg", rang ? "已取消通话" : "通话已结束");
    }

    private Object reject(Request request) throws Exception {
        User user = request.requireUser();
        Call call = callOf(request, user);
        if (call.state != ASKING || call.callee != user.uid) {
            throw new Failure("通话已结束", Failure.BAD_REQUEST);
        }
        end(request.server(), call, user);
        return AccountApi.ok().put("msg", "已拒绝");
    }

    /** openFlag 1 hides the user's camera behind a blur, 0 shows it again (ROOM 2204). */
    private Object blur(Request request) throws Exception {
        User user = request.requireUser();
        Call call = callOf(request, user);
        if (call.state != CONNECTED) {
            throw new Failure("通话未接通", Failure.BAD_REQUEST);
        }
        boolean open = request.num("openFlag", 0) == 1;
        room(request.server(), call, room(call, 2204)
                .put("attachment", new JSONObject().put("uid", user.uid).put("open", open)), 0L);
        return AccountApi.ok().put("msg", open ? "已关闭摄像头" : "已开启摄像头");
    }

    /** The app reports that the peer's picture arrived; nothing is kept. */
    private Object removeBlock(Request request) throws Exception {
        callOf(request, request.requireUser());
        return AccountApi.ok();
    }

    /**
     * The user's rating of a finished call: star 1..5 and label ids ("labelIds", or "labels" as
     * the host's screen sends them).
     */
    private Object evaluate(Request request) throws Exception {
        User user = request.requireUser();
        Call call = callOf(request, user);
        if (call.state != ENDED) {
            throw new Failure("通话尚未结束", Failure.BAD_REQUEST);
        }
        int star = request.num("star", 0);
        if (star < 1 || star > 5) {
            throw new Failure("请先选择评分", Failure.BAD_REQUEST);
        }
        if (call.stars.containsKey(user.uid)) {
            throw new Failure("已经评价过了", Failure.BAD_REQUEST);
        }
        call.stars.put(user.uid, star);
        call.labelIds.put(user.uid, request.ids(request.has("labelIds") ? "labelIds" : "labels"));
        return AccountApi.ok().put("msg", "评价成功");
    }

    /**
     * A gift sent in a call (the gift area calls this for api/gift/call/send once it charged the
     * sender): kept for the call's gift record and counted as the earner's gift income of the
     * call (ROOM 2203). The sender's app shows the gift to the other side itself (its IM gift
     * message). gift holds GiftInfo keys (giftName, giftIcon); price is what the gifts cost in all.
     */
    static void giftSent(StandInServer server, long callId, User from, User to, JSONObject gift, int num, int price)
            throws JSONException {
        Store store = server.store();
        Call call = calls(store).calls.get(callId);
        if (call == null || !call.has(from.uid) || !call.has(to.uid)) {
            return;
        }
        calls(store).gifts.add(new JSONObject().put("callId", store.nextId()).put("call", call.id)
                .put("giftIcon", gift.optString("giftIcon")).put("giftName", gift.optString("giftName"))
                .put("giftNum", num).put("score", to.uid == call.earner ? price : 0)
                .put("time", Store.chinaTime("HH:mm:ss", System.currentTimeMillis())));
        if (to.uid == call.earner) {
            call.giftIncome += price;
        }
        publishScores(server, call);
    }

    /**
     * The gifts of a call the user takes part in ("list" of CallGiftRecordInfo, newest first; each
     * record's id in "callId"), 10 at a time after recordId (0 = from the newest).
     */
    private Object giftRecords(Request request) throws Exception {
        User user = request.requireUser();
        Call call = callOf(request, user);
        long after = request.lng("recordId", 0L);
        List<JSONObject> gifts = calls(request.store()).gifts;
        JSONArray list = new JSONArray();
        for (int i = gifts.size() - 1; i >= 0 && list.length() < 10; i--) {
            JSONObject gift = gifts.get(i);
            if (gift.getLong("call") == call.id && (after == 0 || gift.getLong("callId") < after)) {
                JSONObject record = new JSONObject(gift.toString());
                record.remove("call");
                list.put(record);
            }
        }
        return AccountApi.ok().put("list", list);
    }

    /** The rating labels: list1..list5 for 1..5 stars, each label {id, name}; id = star * 100 + n. */
    private Object labelsByStar(Request request) throws Exception {
        request.requireUser();
        JSONObject reply = AccountApi.ok();
        List<List<String>> labels = calls(request.store()).labels;
        for (int star = 1; star <= labels.size(); star++) {
            JSONArray list = new JSONArray();
            for (int n = 0; n < labels.get(star - 1).size(); n++) {
                list.put(new JSONObject().put("id", star * 100 + n + 1).put("name", labels.get(star - 1).get(n)));
            }
            reply.put("list" + star, list);
        }
        return reply;
    }

    /**
     * A call for the test API: id, caller, callee, callType, state (0 asking, 1 connected, 2 ended),
     * seconds, cost, callIncome, giftIncome and stars {uid: star}; null when there is none.
     */
    static JSONObject describe(Store store, long callId) throws JSONException {
        Call call = calls(store).calls.get(callId);
        if (call == null) {
            return null;
        }
        JSONObject stars = new JSONObject();
        for (Map.Entry<Long, Integer> entry : call.stars.entrySet()) {
            stars.put(String.valueOf(entry.getKey()), entry.getValue().intValue());
        }
        return new JSONObject().put("id", call.id).put("caller", call.caller).put("callee", call.callee)
                .put("callType", call.callType).put("state", call.state).put("seconds", call.seconds())
                .put("cost", call.callIncome()).put("callIncome", call.callIncome()).put("giftIncome", call.giftIncome)
                .put("stars", stars);
    }

    /**
     * The engine stand-in joins the channel of the key: it gets the uids of the call's users in the
     * channel besides its own ("members"); a key of no live call is refused.
     */
    private Object rtcJoin(Request request) throws Exception {
        String token = request.str("token");
        int colon = token.indexOf(':');
        int at = token.indexOf('@');
        Call call = null;
        if (colon > 0 && at > colon) {
            try {
                call = calls(request.store()).calls.get(Long.parseLong(token.substring(0, colon)));
            } catch (NumberFormatException ignored) {
            }
        }
        long uid = request.lng("uid", 0L);
        if (call == null || !call.secret.equals(token.substring(colon + 1, at)) || !call.has(uid)
                || call.state != CONNECTED) {
            throw new Failure("invalid channel key", 110);
        }
        return AccountApi.ok().put("members", new JSONArray().put(call.other(uid)));
    }
}
