package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the home and discover pages read besides the accounts, as area state of {@link HomeApi}:
 * the home banners, the card-swipe verdicts, the come-back reward, the log of users coming online
 * and the rotation of recommended follows. Read and written only while holding the store's
 * monitor.
 */
public class Home {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Home banners handed by api/banner/list: {imgUrl, jumpUrl} (a deep link or web address). */
    public final JSONArray banners = new JSONArray();
    /** Card-swipe verdicts: viewer uid to (target uid to 0 pass, 1 like). */
    final Map<Long, Map<Long, Integer>> loves = new HashMap<>();
    /** When each user's own detail (login, session check, own profile) was last handed out; absent = never since sign-up. */
    final Map<Long, Long> lastSeen = new HashMap<>();
    /** Come-back rewards handed out and not yet taken. */
    final Map<Long, Integer> comeBackAwards = new HashMap<>();
    /** Users coming online, oldest first: {uid, time}. */
    final List<long[]> cameOnline = new ArrayList<>();
    /** Per viewer: how many came online while the viewer's app was not connected. */
    final Map<Long, Integer> missedOnline = new HashMap<>();
    /** Per viewer: where the next batch of recommended follows starts. */
    final Map<Long, Integer> followRotation = new HashMap<>();

    public static Home of(StandInServer server) {
        return server.store().area(Home.class, Home::new);
    }

    public void addBanner(String imgUrl, String jumpUrl) {
        try {
            banners.put(new JSONObject().put("imgUrl", imgUrl).put("jumpUrl", jumpUrl));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets when the user was last seen (e.g. weeks ago, for a returning user).
     */
    public void setLastSeen(User user, long time) {
        lastSeen.put(user.uid, time);
    }

    /**
     * The card-swipe verdict of viewer on target: 0 pass, 1 like, null none.
     */
    public Integer love(User viewer, User target) {
        Map<Long, Integer> verdicts = loves.get(viewer.uid);
        return verdicts == null ? null : verdicts.get(target.uid);
    }

    /**
     * The come-back reward of a user seen now: 50 after a week away, 100 after a month; it stays
     * handed out until taken. The first sighting counts from sign-up.
     */
    int comeBackAward(User user) {
        Integer pending = comeBackAwards.get(user.uid);
        long now = System.currentTimeMillis();
        Long last = lastSeen.get(user.uid);
        long away = now - (last == null ? user.createTime : last);
        lastSeen.put(user.uid, now);
        if (pending != null) {
            return pending;
        }
        int award = away >= 30 * DAY ? 100 : away >= 7 * DAY ? 50 : 0;
        if (award > 0) {
            comeBackAwards.put(user.uid, award);
        }
        return award;
    }

    /**
     * The latest time each user came online, newest first.
     */
    Map<Long, Long> latestOnline() {
        Map<Long, Long> latest = new LinkedHashMap<>();
        for (int i = cameOnline.size() - 1; i >= 0; i--) {
            long[] entry = cameOnline.get(i);
            if (!latest.containsKey(entry[0])) {
                latest.put(entry[0], entry[1]);
            }
        }
        return latest;
    }
}
