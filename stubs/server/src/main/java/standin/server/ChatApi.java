package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Private chat support (the messages themselves travel through the MQTT broker or the RongCloud
 * relay, whose records in the store these replies are computed from):
 * <ul>
 * <li>api/chat/add {toUid}: the pay-per-message gate before each send. A man who is not the
 * receiver's friend pays the receiver's chatPrice (the receiver earns it as score); too low a
 * balance is refused with 600. A receiver who blocked the sender refuses. Answers the message
 * token ("msgToken") the app sends the message under (through the IM).</li>
 * <li>api/chat/isNewChat {toUid}: "newChat" true once a message has passed between the two.</li>
 * <li>api/call/getMessageTips {toUid}: the tips above a chat (ChatMessageTipInfo): the real-person
 * check for an unchecked woman, a missed call from toUid within 24 hours with the seconds left to
 * call back ("countDownTime"), and the auth-guide images ("anchorNotices").</li>
 * <li>api/user/getIntimacyInfo {tid}: "data" {hint, intimacy}, 0.1 °C for each message relayed
 * between the two, and intimacyRate °C for each diamond of the gifts between them.</li>
 * <li>api/user/getOnlineStatus {uids}: "data" [{uid, status}], 0 while the user has the broker or
 * the relay connected, 2 otherwise.</li>
 * <li>api/chat/getNoReplyChatList {pageNum, pageSize}: "noReplyUserInfos" [FindUserInfo], the
 * users whose last message to the caller has no answer yet, latest first.</li>
 * </ul>
 */
class ChatApi implements ApiArea {

    /** The message tokens api/chat/add handed out (the IM sends a message under its token). */
    static class Tokens {
        final java.util.Set<String> issued = new java.util.HashSet<>();
    }

    /** Online and not online, as CommTool.setStatusImg reads a status. */
    static final int ONLINE = 0;
    static final int OFFLINE = 2;

    private static final long CALL_BACK_WINDOW_MS = 24 * 3600 * 1000L;

    @Override
    public void register(StandInServer server) {
        server.register("api/chat/add", this::add);
        server.register("api/chat/isNewChat", this::isNewChat);
        server.register("api/call/getMessageTips", this::messageTips);
        server.register("api/user/getIntimacyInfo", this::intimacyInfo);
        server.register("api/user/getOnlineStatus", this::onlineStatus);
        server.register("api/chat/getNoReplyChatList", this::noReplyList);
    }

    static User other(Request request, String key) throws Failure {
        User other = request.store().user(request.lng(key, 0L));
        if (other == null) {
            throw new Failure("用户不存在", Failure.BAD_REQUEST);
        }
        return other;
    }

    /**
     * The messages relayed between a and b (either way), oldest first.
     */
    static List<Store.ChatRecord> between(Store store, long a, long b) {
        List<Store.ChatRecord> result = new ArrayList<>();
        for (Store.ChatRecord record : store.chats()) {
            if (!record.refused && ((record.fromUid == a && record.toUid == b) || (record.fromUid == b && record.toUid == a))) {
                result.add(record);
            }
        }
        return result;
    }

    /**
     * The intimacy of two users in °C: 0.1 for each message between them, and the gift rate for
     * each diamond of the gifts between them.
     */
    static double intimacy(Store store, long a, long b) {
        int gifts = 0;
        for (GiftLedger.Gift gift : GiftLedger.of(store).all()) {
            if ((gift.fromUid == a && gift.toUid == b) || (gift.fromUid == b && gift.toUid == a)) {
                gifts += gift.value();
            }
        }
        return Math.round((between(store, a, b).size() / 10.0 + gifts * GiftApi.INTIMACY_RATE) * 100) / 100.0;
    }

    static int status(StandInServer server, long uid) {
        RongRelayApi.Relay relay = server.store().area(RongRelayApi.Relay.class, RongRelayApi.Relay::new);
        return server.broker().isOnline(uid) || relay.sessions.containsKey(uid) ? ONLINE : OFFLINE;
    }

    private Object add(Request request) throws Exception {
        User user = request.requireUser();
        User to = other(request, "toUid");
        if (to == user) {
            throw new Failure("不能给自己发消息", Failure.BAD_REQUEST);
        }
        if (to.blocks.contains(user.uid)) {
            throw new Failure("对方已将你拉黑，无法发送消息", Failure.BAD_REQUEST);
        }
        if (user.gender == 1 && !user.friends.contains(to.uid) && to.chatPrice > 0) {
            if (user.jewel < to.chatPrice) {
                throw new Failure("余额不足", 600);
            }
            user.jewel -= to.chatPrice;
            to.score += to.chatPrice;
        }
        String token = "msg" + request.store().nextId();
        request.store().area(Tokens.class, Tokens::new).issued.add(token);
        return AccountApi.ok().put("msgToken", token);
    }

    private Object isNewChat(Request request) throws Exception {
        User user = request.requireUser();
        User to = other(request, "toUid");
        return AccountApi.ok().put("newChat", !between(request.store(), user.uid, to.uid).isEmpty());
    }

    private Object messageTips(Request request) throws Exception {
        User user = request.requireUser();
        User to = other(request, "toUid");
        String authTips = user.gender == 2 && user.certifyState != 1 ? "完成真人认证，让更多人看到你" : "";
        long countDown = 0;
        CallRecords.Call missed = CallRecords.of(request.store()).lastMissed(to.uid, user.uid);
        if (missed != null) {
            countDown = Math.max(0, (missed.time + CALL_BACK_WINDOW_MS - System.currentTimeMillis()) / 1000);
        }
        return AccountApi.ok()
                .put("authTips", authTips)
                .put("missedTips", countDown > 0 ? "有未接听通话，在24小时内回拨，不会影响接通率" : "")
                .put("newComerTips", "")
                .put("countDownTime", countDown)
                .put("anchorNotices", request.store().anchorNotices);
    }

    private Object intimacyInfo(Request request) throws Exception {
        User user = request.requireUser();
        User other = other(request, "tid");
        double intimacy = intimacy(request.store(), user.uid, other.uid);
        int needed = request.store().systemConfig.optInt("addFriendMinIntimacy");
        String hint = "聊天、送礼可提升亲密度，当前" + intimacy + "°C"
                + (needed > 0 ? "，达到" + needed + "°C可加好友" : "");
        return AccountApi.ok().put("data", new JSONObject().put("hint", hint).put("intimacy", intimacy));
    }

    private Object onlineStatus(Request request) throws Exception {
        request.requireUser();
        JSONArray data = new JSONArray();
        for (long uid : request.ids("uids")) {
            if (request.store().user(uid) != null) {
                data.put(new JSONObject().put("uid", uid).put("status", status(request.server(), uid)));
            }
        }
        return AccountApi.ok().put("data", data);
    }

    private Object noReplyList(Request request) throws Exception {
        User user = request.requireUser();
        Map<Long, Store.ChatRecord> last = new LinkedHashMap<>();
        for (Store.ChatRecord record : request.store().chats()) {
            if (record.refused) {
                continue;
            }
            if (record.toUid == user.uid) {
                last.remove(record.fromUid);
                last.put(record.fromUid, record);
            } else if (record.fromUid == user.uid) {
                last.remove(record.toUid);
            }
        }
        List<Store.ChatRecord> waiting = new ArrayList<>(last.values());
        int pageSize = Math.max(1, request.num("pageSize", 20));
        int from = (Math.max(1, request.num("pageNum", 1)) - 1) * pageSize;
        JSONArray list = new JSONArray();
        for (int i = waiting.size() - 1 - from; i >= 0 && list.length() < pageSize; i--) {
            User other = request.store().user(waiting.get(i).fromUid);
            if (other != null) {
                list.put(new JSONObject().put("uid", other.uid).put("name", other.name).put("head", other.head)
                        .put("callNum", CallRecords.of(request.store()).count(other.uid, user.uid))
                        .put("hasGreet", false).put("isGreet", 0).put("isNew", 0));
            }
        }
        return AccountApi.ok().put("noReplyUserInfos", list);
    }
}
