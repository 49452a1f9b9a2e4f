package standin.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Who is present: the signed-in apps' presence pings (api/utils/ping, every 10 s from the main
 * screen), by uid. Area state, read through {@code store().area(Presence.class, Presence::new)}.
 */
public class Presence {
    private final Map<Long, Integer> pings = new HashMap<>();

    synchronized void ping(User user) {
        pings.put(user.uid, pings(user.uid) + 1);
    }

    /** How many pings the user's app sent. */
    public synchronized int pings(long uid) {
        Integer count = pings.get(uid);
        return count == null ? 0 : count;
    }
}
