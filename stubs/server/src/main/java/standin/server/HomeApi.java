package standin.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home and discover pages, computed from the accounts and {@link Home}. "Other users" of a
 * viewer are the finished, unbanned accounts of the other gender that neither blocked the other;
 * status is 0 when the user's app is connected to the broker, else 2 (offline).
 * <ul>
 * <li>api/appHomePage/getHotList {page, pageSize}: other users, online first, then by score;
 * page 1 splits its page into "baseHotList" (first four) and "otherHotList" and adds
 * "recommendList" (up to six not followed, newest accounts first); later pages "otherHotList".
 * api/index-discover/all {page, pageSize}: "list", nearest first when both have a position.
 * api/banner/list: "banners" of {@link Home#banners}.</li>
 * <li>api/appHomePage/getFollowList "followList" (the followed users), getRecFollowList
 * "recFollowList" (six not followed, the next six on each call); following is RelationApi's.</li>
 * <li>api/appHomePage/getGreetList {gender (the viewer's), page}: "greetUserInfos" [{isGreet,
 * photeList, userSimple}].</li>
 * <li>api/call/matchesCall {callTimeId, callType}: "user", an online other user who takes calls;
 * none online is refused.</li>
 * <li>api/user/comeBackAward {comeBackAward}: takes the reward handed out with the user detail.</li>
 * <li>api/userLove/getLoveList {page} "userSimpleList" (that page of ten other users, less those
 * with a verdict already),
 * api/userLove/add {tid, type 0 pass, 1 like}.</li>
 * <li>api/user/searchUser {searchValue: id or phone number}: "data".</li>
 * <li>Coming online: when a user's app connects to the broker ({@link #cameOnline}) each other
 * user whose app is connected gets the 3018 system message, the others count it;
 * api/appHomePage/getNewOnlineNum answers that count ("newOnlineNum") and clears it;
 * api/appHomePage/getUserOnlineList {page}: "data", the other users who came online, newest
 * first.</li>
 * </ul>
 */
class HomeApi implements ApiArea {

    private static final int BASE_HOT = 4;
    private static final int RECOMMEND = 6;

    @Override
    public void register(StandInServer server) {
        server.register("api/appHomePage/getHotList", this::hotList);
        server.register("api/index-discover/all", this::nearby);
        server.register("api/banner/list", this::banners);
        server.register("api/appHomePage/getFollowList", this::followList);
        server.register("api/appHomePage/getRecFollowList", this::recFollowList);
        server.register("api/appHomePage/getGreetList", this::greetList);
        server.register("api/call/matchesCall", this::matchesCall);
        server.register("api/user/comeBackAward", this::comeBackAward);
        server.register("api/userLove/getLoveList", this::loveList);
        server.register("api/userLove/add", this::loveAdd);
        server.register("api/user/searchUser", this::searchUser);
        server.register("api/appHomePage/getNewOnlineNum", this::newOnlineNum);
        server.register("api/appHomePage/getUserOnlineList", this::onlineList);
    }

    private static Home home(Request request) {
        return Home.of(request.server());
    }

    static int status(StandInServer server, User user) {
        return server.broker().isOnline(user.uid) ? 0 : 2;
    }

    /**
     * The finished, unbanned accounts of the given gender other than viewer that neither blocked
     * the other, online first, then by score, then oldest account first.
     */
    static List<User> others(StandInServer server, User viewer, int gender) {
        List<User> result = new ArrayList<>();
        for (User user : server.store().users()) {
            if (user != viewer && !user.ask && user.forbid == null && user.gender == gender
                    && !viewer.blocks.contains(user.uid) && !user.blocks.contains(viewer.uid)) {
                result.add(user);
            }
        }
        result.sort(Comparator.<User>comparingInt(user -> status(server, user))
                .thenComparing(Comparator.<User>comparingInt(user -> user.score).reversed())
                .thenComparingLong(user -> user.createTime));
        return result;
    }

    static List<User> others(Request request, User viewer) {
        return others(request.server(), viewer, viewer.gender == 1 ? 2 : 1);
    }

    /**
     * A user as the lists show one (UserBaseInfo keys and status).
     */
    static JSONObject card(StandInServer server, User user) throws Exception {
        return user.toPublicInfo().put("status", status(server, user));
    }

    /**
     * A HomeHotInfo: the card with isGreet and isFollow from viewer's side.
     */
    private static JSONObject hotInfo(Request request, User viewer, User user) throws Exception {
        return card(request.server(), user)
                .put("isGreet", Greetings.of(request.server()).greeted(viewer, user.uid) ? 1 : 0)
                .put("isFollow", viewer.follows.contains(user.uid)).put("label", "");
    }

    private JSONArray hotInfos(Request request, User viewer, List<User> users) throws Exception {
        JSONArray array = new JSONArray();
        for (User user : users) {
            array.put(hotInfo(request, viewer, user));
        }
        return array;
    }

    // ---- home lists ----

    private Object hotList(Request request) throws Exception {
        User viewer = request.requireUser();
        int page = request.num("page", 1);
        List<User> all = others(request, viewer);
        List<User> users = RelationApi.page(all, page);
        if (page > 1) {
            return AccountApi.ok().put("otherHotList", hotInfos(request, viewer, users));
        }
        List<User> recommend = new ArrayList<>();
        for (User user : all) {
            if (!viewer.follows.contains(user.uid)) {
                recommend.add(user);
            }
        }
        recommend.sort(Comparator.<User>comparingLong(user -> user.createTime).reversed());
        int base = Math.min(BASE_HOT, users.size());
        return AccountApi.ok().put("baseHotList", hotInfos(request, viewer, users.subList(0, base)))
                .put("otherHotList", hotInfos(request, viewer, users.subList(base, users.size())))
                .put("recommendList", hotInfos(request, viewer, recommend.subList(0, Math.min(RECOMMEND, recommend.size()))));
    }

    private static double distance(User a, User b) {
        if ((a.latitude == 0 && a.longitude == 0) || (b.latitude == 0 && b.longitude == 0)) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private Object nearby(Request request) throws Exception {
        User viewer = request.requireUser();
        List<User> all = others(request, viewer);
        all.sort(Comparator.comparingDouble(user -> distance(viewer, user)));
        return AccountApi.ok().put("list", hotInfos(request, viewer, RelationApi.page(all, request.num("page", 1))));
    }

    private Object banners(Request request) throws Exception {
        request.requireUser();
        return AccountApi.ok().put("banners", new JSONArray(home(request).banners.toString()));
    }

    // ---- follows ----

    private Object followList(Request request) throws Exception {
        User viewer = request.requireUser();
        List<User> users = new ArrayList<>();
        for (long uid : viewer.follows) {
            User user = request.store().user(uid);
            if (user != null && user.forbid == null) {
                users.add(user);
            }
        }
        return AccountApi.ok().put("followList", hotInfos(request, viewer, users));
    }

    private Object recFollowList(Request request) throws Exception {
        User viewer = request.requireUser();
        List<User> candidates = new ArrayList<>();
        for (User user : others(request, viewer)) {
            if (!viewer.follows.contains(user.uid)) {
                candidates.add(user);
            }
        }
        Map<Long, Integer> rotation = home(request).followRotation;
        int start = candidates.isEmpty() ? 0 : rotation.getOrDefault(viewer.uid, 0) % candidates.size();
        List<User> batch = new ArrayList<>();
        for (int i = 0; i < Math.min(RECOMMEND, candidates.size()); i++) {
            batch.add(candidates.get((start + i) % candidates.size()));
        }
        rotation.put(viewer.uid, start + batch.size());
        return AccountApi.ok().put("recFollowList", hotInfos(request, viewer, batch));
    }

    // ---- discover ----

    private Object greetList(Request request) throws Exception {
        User viewer = request.requireUser();
        List<User> users = others(request.server(), viewer, request.num("gender", viewer.gender) == 1 ? 2 : 1);
        JSONArray list = new JSONArray();
        for (User user : RelationApi.page(users, request.num("page", 1))) {
            JSONArray photos = new JSONArray();
            for (User.Photo photo : user.photos) {
                photos.put(new JSONObject().put("id", photo.id).put("pic", photo.pic).put("picHD", photo.picHD)
                        .put("type", 0).put("uid", user.uid));
            }
            int status = status(request.server(), user);
            list.put(new JSONObject()
                    .put("isGreet", Greetings.of(request.server()).greeted(viewer, user.uid) ? 1 : 0)
                    .put("photeList", photos)
                    .put("userSimple", card(request.server(), user).put("onlineTime", status == 0 ? "在线" : "")));
        }
        return AccountApi.ok().put("greetUserInfos", list);
    }

    private Object matchesCall(Request request) throws Exception {
        User viewer = request.requireUser();
        for (User user : others(request, viewer)) {
            if (status(request.server(), user) == 0 && user.doNotDisturb == 0) {
                return AccountApi.ok().put("user", card(request.server(), user));
            }
        }
        throw new Failure("暂时没有匹配到合适的人，请稍后再试", Failure.BAD_REQUEST);
    }

    private Object comeBackAward(Request request) throws Exception {
        User user = request.requireUser();
        Integer award = home(request).comeBackAwards.get(user.uid);
        if (award == null || award != request.num("comeBackAward", 0)) {
            throw new Failure("没有可领取的回归奖励", Failure.BAD_REQUEST);
        }
        home(request).comeBackAwards.remove(user.uid);
        user.jewel += award;
        return AccountApi.ok().put("balance", user.jewel);
    }

    // ---- card swipe ----

    private Object loveList(Request request) throws Exception {
        User viewer = request.requireUser();
        Map<Long, Integer> verdicts = home(request).loves.get(viewer.uid);
        JSONArray list = new JSONArray();
        for (User user : RelationApi.page(others(request, viewer), request.num("page", 1))) {
            if (verdicts == null || !verdicts.containsKey(user.uid)) {
                list.put(card(request.server(), user));
            }
        }
        return AccountApi.ok().put("userSimpleList", list);
    }

    private Object loveAdd(Request request) throws Exception {
        User viewer = request.requireUser();
        User user = request.store().user(request.lng("tid", 0L));
        int type = request.num("type", -1);
        if (user == null || user == viewer || (type != 0 && type != 1)) {
            throw new Failure("参数错误", Failure.BAD_REQUEST);
        }
        home(request).loves.computeIfAbsent(viewer.uid, uid -> new java.util.HashMap<>()).put(user.uid, type);
        return AccountApi.ok();
    }

    // ---- search ----

    private Object searchUser(Request request) throws Exception {
        request.requireUser();
        String value = request.need("searchValue", "请输入用户id或者手机号");
        for (User user : request.store().users()) {
            if (!user.ask && user.forbid == null && (String.valueOf(user.uid).equals(value) || user.number.equals(value))) {
                return AccountApi.ok().put("data", card(request.server(), user));
            }
        }
        throw new Failure("没有找到该用户", Failure.BAD_REQUEST);
    }

    // ---- coming online ----

    /**
     * The app of uid connected: logged, and told to the other users (3018, attachment {uid, name,
     * head, age, gender, about, loginTime, loginType 0}) whose app is connected; the others count it.
     */
    static void cameOnline(StandInServer server, long uid) {
        Store store = server.store();
        List<long[]> deliveries = new ArrayList<>();
        JSONObject attachment;
        synchronized (store) {
            User user = store.user(uid);
            if (user == null || user.ask) {
                return;
            }
            long now = System.currentTimeMillis();
            Home home = Home.of(server);
            home.cameOnline.add(new long[]{uid, now});
            try {
                attachment = new JSONObject().put("uid", uid).put("name", user.name).put("head", user.head)
                        .put("age", user.age).put("gender", user.gender).put("about", user.about)
                        .put("loginTime", now).put("loginType", 0);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            for (User other : others(server, user, user.gender == 1 ? 2 : 1)) {
                if (server.broker().isOnline(other.uid)) {
                    deliveries.add(new long[]{other.uid, store.nextId()});
                } else {
                    home.missedOnline.merge(other.uid, 1, Integer::sum);
                }
            }
        }
        for (long[] delivery : deliveries) {
            try {
                server.broker().publishSys(delivery[0], new JSONObject().put("type", 3018)
                        .put("msgId", "online" + delivery[1]).put("content", "").put("attachment", attachment));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Object newOnlineNum(Request request) throws Exception {
        User viewer = request.requireUser();
        Integer missed = home(request).missedOnline.remove(viewer.uid);
        return AccountApi.ok().put("newOnlineNum", missed == null ? 0 : missed);
    }

    private Object onlineList(Request request) throws Exception {
        User viewer = request.requireUser();
        Greetings greetings = Greetings.of(request.server());
        List<User> users = new ArrayList<>();
        Map<Long, Long> latest = home(request).latestOnline();
        List<User> others = others(request, viewer);
        for (long uid : latest.keySet()) {
            User user = request.store().user(uid);
            if (others.contains(user)) {
                users.add(user);
            }
        }
        JSONArray data = new JSONArray();
        for (User user : RelationApi.page(users, request.num("page", 1))) {
            data.put(card(request.server(), user).put("greet", greetings.greeted(viewer, user.uid) ? 1 : 0)
                    .put("loginTime", latest.get(user.uid)));
        }
        return AccountApi.ok().put("data", data);
    }
}
