package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relations: follow and unfollow (api/relation/follow {tid, flag 1|0}), the fans and following
 * lists of a user ({tid, page}, "list" of FanFollowInfo, 10 a page), block and unblock
 * (api/relation/pullblack {tid, flag 1|0}; a block ends the follow) and the own blacklist
 * ({page}, "pullblackUserList" of UserBaseInfo). Follows and blocks are kept on {@link User}; the
 * fans a user has not looked at yet are marked with point 1 in the fans list and counted as
 * newFansNum.
 */
class RelationApi implements ApiArea {

    static final int PAGE_SIZE = 10;

    /** Per user: the fans who followed since the user last opened the own fans list. */
    static class Unseen {
        final Map<Long, Set<Long>> fans = new ConcurrentHashMap<>();
    }

    @Override
    public void register(StandInServer server) {
        server.register("api/relation/follow", this::follow);
        server.register("api/relation/fansList", this::fansList);
        server.register("api/relation/followList", this::followList);
        server.register("api/relation/pullblack", this::pullBlack);
        server.register("api/relation/pullblackList", this::pullBlackList);
    }

    private static Unseen unseen(Store store) {
        return store.area(Unseen.class, Unseen::new);
    }

    private static User target(Request request, User user) throws Failure {
        User target = request.store().user(request.lng("tid", 0L));
        if (target == null) {
            throw new Failure("用户不存在", Failure.BAD_REQUEST);
        }
        if (target == user) {
            throw new Failure("不能对自己操作", Failure.BAD_REQUEST);
        }
        return target;
    }

    private Object follow(Request request) throws Exception {
        User user = request.requireUser();
        User target = target(request, user);
        if (request.num("flag", 1) == 0) {
            unfollow(request.store(), user, target);
            return AccountApi.ok();
        }
        if (target.blocks.contains(user.uid)) {
            throw new Failure("对方已将你拉黑，无法关注", Failure.BAD_REQUEST);
        }
        if (user.follows.add(target.uid)) {
            unseen(request.store()).fans.computeIfAbsent(target.uid, k -> new LinkedHashSet<>()).add(user.uid);
            target.newFansNum++;
        }
        return AccountApi.ok();
    }

    /**
     * The users following tid, newest first. When the owner opens page 1, the fans are marked as
     * seen (after this reply marks the new ones with point 1).
     */
    private Object fansList(Request request) throws Exception {
        User user = request.requireUser();
        User owner = owner(request, user);
        List<User> fans = new ArrayList<>();
        for (User other : request.store().users()) {
            if (other.follows.contains(owner.uid)) {
                fans.add(0, other);
            }
        }
        Set<Long> unseen = unseen(request.store()).fans.getOrDefault(owner.uid, new LinkedHashSet<Long>());
        JSONArray list = new JSONArray();
        for (User fan : page(fans, request.num("page", 1))) {
            list.put(fanFollowInfo(fan).put("point", owner == user && unseen.contains(fan.uid) ? 1 : 0));
        }
        if (owner == user && request.num("page", 1) == 1) {
            unseen.clear();
            user.newFansNum = 0;
        }
        return AccountApi.ok().put("list", list);
    }

    /**
     * The users tid follows, most recent follow first.
     */
    private Object followList(Request request) throws Exception {
        User user = request.requireUser();
        User owner = owner(request, user);
        List<User> follows = new ArrayList<>();
        for (Long uid : owner.follows) {
            User followed = request.store().user(uid);
            if (followed != null) {
                follows.add(0, followed);
            }
        }
        JSONArray list = new JSONArray();
        for (User followed : page(follows, request.num("page", 1))) {
            list.put(fanFollowInfo(followed).put("point", 0));
        }
        return AccountApi.ok().put("list", list);
    }

    private Object pullBlack(Request request) throws Exception {
        User user = request.requireUser();
        User target = target(request, user);
        if (request.num("flag", 1) == 0) {
            if (!user.blocks.remove(target.uid)) {
                throw new Failure("该用户不在黑名单中", Failure.BAD_REQUEST);
            }
            return AccountApi.ok().put("result", "0");
        }
        user.blocks.add(target.uid);
        unfollow(request.store(), user, target);
        return AccountApi.ok().put("result", "1");
    }

    /**
     * Ends user's follow of target (unfollow, or a block), and the unseen mark among target's fans.
     */
    private static void unfollow(Store store, User user, User target) {
        user.follows.remove(target.uid);
        Set<Long> unseen = unseen(store).fans.get(target.uid);
        if (unseen != null && unseen.remove(user.uid)) {
            target.newFansNum = Math.max(0, target.newFansNum - 1);
        }
    }

    /**
     * The own blacklist, the latest block first.
     */
    private Object pullBlackList(Request request) throws Exception {
        User user = request.requireUser();
        List<User> blocked = new ArrayList<>();
        for (Long uid : user.blocks) {
            User other = request.store().user(uid);
            if (other != null) {
                blocked.add(0, other);
            }
        }
        JSONArray list = new JSONArray();
        for (User other : page(blocked, request.num("page", 1))) {
            list.put(other.toPublicInfo());
        }
        return AccountApi.ok().put("pullblackUserList", list);
    }

    private static User owner(Request request, User user) throws Failure {
        User owner = request.store().user(request.lng("tid", user.uid));
        if (owner == null) {
            throw new Failure("用户不存在", Failure.BAD_REQUEST);
        }
        return owner;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JSONObject fanFollowInfo(User user) throws JSONException {
        return new JSONObject()
                .put("uid", user.uid)
                .put("shortId", user.uid)
                .put("name", user.name)
                .put("head", user.head)
                .put("age", user.age)
                .put("gender", user.gender)
                .put("city", user.city)
                .put("about", user.about)
                .put("level", user.level)
                .put("status", 0)
                .put("valid", user.forbid == null ? 1 : 0);
    }

    /**
     * The profile JSON with the user's fans and following counts (fansNum, followNum).
     */
    static JSONObject withCounts(Store store, User user, JSONObject profile) throws JSONException {
        int fans = 0;
        for (User other : store.users()) {
            if (other.follows.contains(user.uid)) {
                fans++;
            }
        }
        return profile.put("fansNum", fans).put("followNum", user.follows.size());
    }
}
