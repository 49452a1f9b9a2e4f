package standin.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Friends: requests, answers and the lists ({@link User#friends}, {@link User#friendApplicants}
 * and the history of requests kept here).
 * <ul>
 * <li>api/relation/addFriend {tid}: asks tid to become a friend. The two need the configured
 * addFriendMinIntimacy; a man pays addFriendPrice (too low a balance is refused with 600). When tid
 * had asked first, the two become friends at once; else tid's app hears the IM command "5001".</li>
 * <li>api/relation/updateFriend {tid, type}: answers tid's request, 1 agree, 2 refuse. A man who
 * agrees pays addFriendPrice; a woman who becomes a friend earns ten times it as score. An
 * agreement reaches tid as a text message saying so (the app refreshes the friend state on a text
 * about 好友).</li>
 * <li>api/relation/friendApplyList {page}: "data" [Friend {uid, name, head, age, gender, about,
 * point, status, flag}] of the requests to the caller, newest first, 10 a page; flag 0 waiting,
 * 1 agreed, 2 refused; point is the intimacy.</li>
 * <li>api/relation/friendList {page}: "data" [Friend] of the caller's friends, latest first.</li>
 * </ul>
 */
class FriendApi implements ApiArea {

    private static final int PAGE_SIZE = 10;

    /** One friend request and its answer. */
    static class Ask {
        final long from;
        final long to;
        int flag;

        Ask(long from, long to) {
            this.from = from;
            this.to = to;
        }
    }

    /** The requests, oldest first. */
    static class Asks {
        final List<Ask> asks = new ArrayList<>();

        Ask pending(long from, long to) {
            for (Ask ask : asks) {
                if (ask.from == from && ask.to == to && ask.flag == 0) {
                    return ask;
                }
            }
            return null;
        }
    }

    @Override
    public void register(StandInServer server) {
        server.register("api/relation/addFriend", this::add);
        server.register("api/relation/updateFriend", this::update);
        server.register("api/relation/friendApplyList", this::applyList);
        server.register("api/relation/friendList", this::friendList);
    }

    private static Asks asks(Store store) {
        return store.area(Asks.class, Asks::new);
    }

    private static int price(Store store) {
        return store.systemConfig.optInt("addFriendPrice");
    }

    /**
     * A man pays the friend price; too low a balance is refused.
     */
    private static void pay(Store store, User user) throws Failure {
        if (user.gender == 1) {
            if (user.jewel < price(store)) {
                throw new Failure("余额不足", 600);
            }
            user.jewel -= price(store);
        }
    }

    private static void befriend(Store store, User a, User b) {
        a.friends.add(b.uid);
        b.friends.add(a.uid);
        a.friendApplicants.remove(b.uid);
        b.friendApplicants.remove(a.uid);
        for (User user : new User[]{a, b}) {
            if (user.gender == 2) {
                user.score += price(store) * 10;
            }
        }
    }

    private Object add(Request request) throws Exception {
        User user = request.requireUser();
        User other = ChatApi.other(request, "tid");
        Store store = request.store();
        if (other == user) {
            throw new Failure("不能添加自己为好友", Failure.BAD_REQUEST);
        }
        if (user.friends.contains(other.uid)) {
            throw new Failure("你们已经是好友啦", Failure.BAD_REQUEST);
        }
        if (asks(store).pending(user.uid, other.uid) != null) {
            throw new Failure("申请中，请耐心等待", Failure.BAD_REQUEST);
        }
        int needed = store.systemConfig.optInt("addFriendMinIntimacy");
        if (ChatApi.intimacy(store, user.uid, other.uid) < needed) {
            throw new Failure("添加好友需要亲密度" + needed + "°C或以上", Failure.BAD_REQUEST);
        }
        pay(store, user);
        Ask theirs = asks(store).pending(other.uid, user.uid);
        if (theirs != null) {
            theirs.flag = 1;
            befriend(store, user, other);
        } else {
            asks(store).asks.add(new Ask(user.uid, other.uid));
            other.friendApplicants.add(user.uid);
            RongRelayApi.deliver(store, "SYSTEM", "system", other, "RC:CmdMsg", new JSONObject().put("name", "5001"));
        }
        return AccountApi.ok();
    }

    private Object update(Request request) throws Exception {
        User user = request.requireUser();
        User other = ChatApi.other(request, "tid");
        Store store = request.store();
        int type = request.num("type", 0);
        Ask ask = asks(store).pending(other.uid, user.uid);
        if (ask == null) {
            throw new Failure("好友申请已失效", Failure.BAD_REQUEST);
        }
        if (type == 1) {
            pay(store, user);
            ask.flag = 1;
            befriend(store, user, other);
            RongRelayApi.deliver(store, "PRIVATE", String.valueOf(user.uid), other, "RC:TxtMsg",
                    new JSONObject().put("content", "我已同意你的好友申请，我们已经是好友啦"));
        } else if (type == 2) {
            ask.flag = 2;
            user.friendApplicants.remove(other.uid);
        } else {
            throw new Failure("参数错误", Failure.BAD_REQUEST);
        }
        return AccountApi.ok();
    }

    private static JSONObject friendOf(Request request, User viewer, User user, int flag) throws Exception {
        return new JSONObject()
                .put("uid", user.uid)
                .put("name", user.name)
                .put("head", user.head)
                .put("age", user.age)
                .put("gender", user.gender)
                .put("about", user.about)
                .put("point", (int) ChatApi.intimacy(request.store(), viewer.uid, user.uid))
                .put("status", ChatApi.status(request.server(), user.uid))
                .put("flag", flag);
    }

    private Object applyList(Request request) throws Exception {
        User user = request.requireUser();
        List<Ask> mine = new ArrayList<>();
        for (Ask ask : asks(request.store()).asks) {
            if (ask.to == user.uid) {
                mine.add(0, ask);
            }
        }
        JSONArray data = new JSONArray();
        int from = (Math.max(1, request.num("page", 1)) - 1) * PAGE_SIZE;
        for (int i = from; i < mine.size() && data.length() < PAGE_SIZE; i++) {
            User asker = request.store().user(mine.get(i).from);
            if (asker != null) {
                data.put(friendOf(request, user, asker, mine.get(i).flag));
            }
        }
        return AccountApi.ok().put("data", data);
    }

    private Object friendList(Request request) throws Exception {
        User user = request.requireUser();
        List<Long> friends = new ArrayList<>(user.friends);
        JSONArray data = new JSONArray();
        int from = (Math.max(1, request.num("page", 1)) - 1) * PAGE_SIZE;
        for (int i = friends.size() - 1 - from; i >= 0 && data.length() < PAGE_SIZE; i--) {
            User friend = request.store().user(friends.get(i));
            if (friend != null) {
                data.put(friendOf(request, user, friend, 1));
            }
        }
        return AccountApi.ok().put("data", data);
    }
}
