package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moments ("zones"): posts with text, up to nine uploaded photos and one topic, their likes, and
 * the lists the app pages through (10 a page, newest first, each post as the app's Circle:
 * id, uid, name, head, gender, createTime, msg, imgNum, isLike, likeNum, topicId,
 * zoneImgList[{url}], zoneTopic{id, name}). Lists come in "data".
 * <ul>
 * <li>api/zone/getZoneList {gender = the viewer's}: posts of the other gender and the viewer's
 * own; api/zone/getFollowZoneList: posts of the users the viewer follows;
 * api/zone/getUserZoneList {tid}: one user's posts; api/zone/getTopicZoneList {topicId}: one
 * topic's posts; api/zone/getZone {zoneId}: one post. Posts of users the viewer blocked, or
 * who blocked the viewer, are left out.</li>
 * <li>api/zone/addZone {msg, topicId, imgs (comma-joined urls of the user's own uploads), imgNum},
 * api/zone/likeZone {zoneId, type = isLike as the app shows it: 0 likes, 1 takes it back},
 * api/zone/delZone {zoneId} (the author only), api/zone/getZoneTopicList (the topics, "data" of
 * Tag {id, name, state}).</li>
 * </ul>
 * The session comes from headKey where the params carry no loginKey.
 */
public class ZoneApi implements ApiArea {

    static final int MAX_IMAGES = 9;

    /** One post. */
    static class Zone {
        final int id;
        final long uid;
        final String msg;
        final int topicId;
        final List<String> images;
        final long time;
        final Set<Long> likes = new LinkedHashSet<>();

        Zone(int id, long uid, String msg, int topicId, List<String> images, long time) {
            this.id = id;
            this.uid = uid;
            this.msg = msg;
            this.topicId = topicId;
            this.images = images;
            this.time = time;
        }
    }

    /** The posts (oldest first) and the topics offered. */
    public static class Zones {
        final List<Zone> posts = new ArrayList<>();
        int nextId = 1;
        /** Topic id to name, in the order offered. */
        public final Map<Integer, String> topics = new LinkedHashMap<>();

        Zones() {
            topics.put(1, "今日穿搭");
            topics.put(2, "旅行日记");
            topics.put(3, "美食分享");
            topics.put(4, "萌宠");
        }
    }

    static Zones zones(Store store) {
        return store.area(Zones.class, Zones::new);
    }

    @Override
    public void register(StandInServer server) {
        server.register("api/zone/getZoneList", this::zoneList);
        server.register("api/zone/getFollowZoneList", this::followZoneList);
        server.register("api/zone/getUserZoneList", this::userZoneList);
        server.register("api/zone/getTopicZoneList", this::topicZoneList);
        server.register("api/zone/getZone", this::zone);
        server.register("api/zone/addZone", this::addZone);
        server.register("api/zone/likeZone", this::likeZone);
        server.register("api/zone/delZone", this::delZone);
        server.register("api/zone/getZoneTopicList", this::topicList);
    }

    /** A filter of posts for one list. */
    private interface Pick {
        boolean test(Zone zone, User author);
    }

    private Object list(Request request, Pick pick) throws Exception {
        User viewer = request.requireUser();
        Store store = request.store();
        List<Zone> picked = new ArrayList<>();
        List<Zone> posts = zones(store).posts;
        for (int i = posts.size() - 1; i >= 0; i--) {
            Zone zone = posts.get(i);
            User author = store.user(zone.uid);
            if (author != null && !viewer.blocks.contains(author.uid) && !author.blocks.contains(viewer.uid)
                    && pick.test(zone, author)) {
                picked.add(zone);
            }
        }
        JSONArray data = new JSONArray();
        for (Zone zone : RelationApi.page(picked, request.num("page", 1))) {
            data.put(circle(store, zone, viewer));
        }
        return AccountApi.ok().put("data", data);
    }

    private Object zoneList(Request request) throws Exception {
        User viewer = request.requireUser();
        int gender = request.num("gender", viewer.gender);
        return list(request, (zone, author) -> author == viewer || author.gender != gender);
    }

    private Object followZoneList(Request request) throws Exception {
        User viewer = request.requireUser();
        return list(request, (zone, author) -> viewer.follows.contains(author.uid));
    }

    private Object userZoneList(Request request) throws Exception {
        User viewer = request.requireUser();
        long tid = request.lng("tid", viewer.uid);
        return list(request, (zone, author) -> author.uid == tid);
    }

    private Object topicZoneList(Request request) throws Exception {
        int topicId = request.num("topicId", 0);
        if (!zones(request.store()).topics.containsKey(topicId)) {
            throw new Failure("话题不存在", Failure.BAD_REQUEST);
        }
        return list(request, (zone, author) -> zone.topicId == topicId);
    }

    private Object zone(Request request) throws Exception {
        User viewer = request.requireUser();
        Zone zone = find(request);
        User author = request.store().user(zone.uid);
        if (author == null || viewer.blocks.contains(zone.uid) || author.blocks.contains(viewer.uid)) {
            throw new Failure("动态不存在或已删除", Failure.BAD_REQUEST);
        }
        return AccountApi.ok().put("data", circle(request.store(), zone, viewer));
    }

    private Object addZone(Request request) throws Exception {
        User user = request.requireUser();
        Store store = request.store();
        String msg = request.str("msg");
        List<String> images = new ArrayList<>();
        for (String url : request.str("imgs").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(url.trim());
            }
        }
        if (msg.isEmpty() && images.isEmpty()) {
            throw new Failure("说点什么吧", Failure.BAD_REQUEST);
        }
        if (images.size() > MAX_IMAGES) {
            throw new Failure("最多只能发" + MAX_IMAGES + "张图片", Failure.BAD_REQUEST);
        }
        String files = request.server().getBaseUrl() + "files/";
        for (String url : images) {
            Store.StoredFile file = url.startsWith(files) ? store.file(url.substring(files.length())) : null;
            if (file == null || file.uid != user.uid) {
                throw new Failure("图片不存在，请重新上传", Failure.BAD_REQUEST);
            }
        }
        int topicId = request.num("topicId", 0);
        if (topicId != 0 && !zones(store).topics.containsKey(topicId)) {
            throw new Failure("话题不存在", Failure.BAD_REQUEST);
        }
        Zones zones = zones(store);
        Zone zone = new Zone(zones.nextId++, user.uid, msg, topicId, images, System.currentTimeMillis());
        zones.posts.add(zone);
        return AccountApi.ok().put("data", circle(store, zone, user));
    }

    private Object likeZone(Request request) throws Exception {
        User user = request.requireUser();
        Zone zone = find(request);
        if (request.num("type", 0) == 0) {
            zone.likes.add(user.uid);
        } else {
            zone.likes.remove(user.uid);
        }
        return AccountApi.ok().put("likeNum", zone.likes.size());
    }

    private Object delZone(Request request) throws Exception {
        User user = request.requireUser();
        Zone zone = find(request);
        if (zone.uid != user.uid) {
            throw new Failure("只能删除自己的动态", Failure.BAD_REQUEST);
        }
        zones(request.store()).posts.remove(zone);
        return AccountApi.ok();
    }

    private Object topicList(Request request) throws Exception {
        request.requireUser();
        JSONArray data = new JSONArray();
        for (Map.Entry<Integer, String> topic : zones(request.store()).topics.entrySet()) {
            data.put(new JSONObject().put("id", topic.getKey()).put("name", topic.getValue()).put("state", 0));
        }
        return AccountApi.ok().put("data", data);
    }

    private static Zone find(Request request) throws Failure {
        int id = request.num("zoneId", 0);
        for (Zone zone : zones(request.store()).posts) {
            if (zone.id == id) {
                return zone;
            }
        }
        throw new Failure("动态不存在或已删除", Failure.BAD_REQUEST);
    }

    private static JSONObject circle(Store store, Zone zone, User viewer) throws JSONException {
        User author = store.user(zone.uid);
        JSONArray images = new JSONArray();
        for (String url : zone.images) {
            images.put(new JSONObject().put("url", url));
        }
        JSONObject json = new JSONObject()
                .put("id", zone.id)
                .put("uid", zone.uid)
                .put("name", author.name)
                .put("head", author.head)
                .put("gender", author.gender)
                .put("createTime", Store.chinaTime("yyyy-MM-dd HH:mm", zone.time))
                .put("msg", zone.msg)
                .put("imgNum", zone.images.size())
                .put("isLike", zone.likes.contains(viewer.uid) ? 1 : 0)
                .put("likeNum", zone.likes.size())
                .put("topicId", zone.topicId)
                .put("zoneImgList", images);
        String topic = zones(store).topics.get(zone.topicId);
        if (topic != null) {
            json.put("zoneTopic", new JSONObject().put("id", zone.topicId).put("name", topic));
        }
        return json;
    }

    /**
     * A post made on the server directly (test data): text, the urls of files the author
     * uploaded, a topic id (0 = none). Returns the post's id.
     */
    public static int post(Store store, User author, String msg, int topicId, List<String> images) {
        synchronized (store) {
            Zones zones = zones(store);
            Zone zone = new Zone(zones.nextId++, author.uid, msg, topicId, new ArrayList<>(images), System.currentTimeMillis());
            zones.posts.add(zone);
            return zone.id;
        }
    }

    /**
     * How many users like the post (0 when there is no such post).
     */
    public static int likes(Store store, int zoneId) {
        synchronized (store) {
            for (Zone zone : zones(store).posts) {
                if (zone.id == zoneId) {
                    return zone.likes.size();
                }
            }
            return 0;
        }
    }

    /**
     * The author's newest post as the viewer sees it (Circle JSON), or null when there is none.
     */
    public static JSONObject latest(Store store, User author) throws JSONException {
        synchronized (store) {
            List<Zone> posts = zones(store).posts;
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (posts.get(i).uid == author.uid) {
                    return circle(store, posts.get(i), author);
                }
            }
            return null;
        }
    }

    /**
     * One post as the viewer sees it (Circle JSON), or null when there is no such post.
     */
    public static JSONObject json(Store store, int zoneId, User viewer) throws JSONException {
        synchronized (store) {
            for (Zone zone : zones(store).posts) {
                if (zone.id == zoneId) {
                    return circle(store, zone, viewer);
                }
            }
            return null;
        }
    }
}
