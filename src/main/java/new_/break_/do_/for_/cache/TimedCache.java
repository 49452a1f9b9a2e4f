/*
 * Tracks which namespace and key pairs are still fresh for the whole process. refresh creates or
 * reuses an entry and moves its expiry forward, isValid compares that expiry with the current
 * date, and remove drops the entry. Entries sit in a concurrent map under a combined
 * "namespace:key" string, and each entry guards its own expiry with synchronized methods. A null
 * or empty namespace makes every call do nothing, and isValid reports it as valid.
 */
package new_.break_.do_.for_.cache;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import app.core.sdk.util.Clock;

public class TimedCache {

    private static final TimedCache instance = new TimedCache();
    private ConcurrentHashMap<String,Entry> entries = new ConcurrentHashMap<>();

    public static TimedCache getInstance() {
        return instance;
    }

    private String buildKey(String namespace, String key) {
        // Nulls become "none", so namespace "a" with a null key maps to "a:none".
        return String.format("%s:%s", namespace == null? "none" : namespace, key == null? "none" : key);
    }

    public void remove(String namespace, String key) {
        if(namespace != null && namespace.length() != 0) {
            String cacheKey = buildKey(namespace, key);
            if(cacheKey != null) {
                entries.remove(cacheKey);
            }
        }
    }

    // A missing or empty namespace is always reported as valid.
    public boolean isValid(String namespace, String key) {
        boolean valid = true;
        if(namespace != null && namespace.length() != 0) {
            String cacheKey = buildKey(namespace, key);
            Entry entry = entries.get(cacheKey);
            // An entry that was never extended has a null expiry and counts as invalid, as does
            // one whose expiry is before now.
            if(entry == null || entry.isValidAt(new Date()) == false) {
                valid = false;
            }
        }
        return valid;
    }

    public void refresh(String namespace, String key, int seconds) {
        if(namespace != null && namespace.length() != 0) {
            String cacheKey = buildKey(namespace, key);
            Entry entry = entries.get(cacheKey);
            if(entry == null) {
                entry = new Entry(namespace, key);
                entries.put(cacheKey, entry);
            }
            entry.extend(seconds);
        }
    }

    private static class Entry {
        protected final String namespace;
        protected final String key;
        protected Date expiresAt;

        protected Entry(String namespace, String key) {
            this.namespace = namespace;
            this.key = key;
        }

        protected synchronized boolean isValidAt(Date now) {
            return expiresAt != null && expiresAt.getTime() >= now.getTime();
        }

        // Sets the expiry to the given number of seconds from now.
        protected synchronized void extend(int seconds) {
            // For example, 30 seconds sets the expiry 30000 ms after Clock.now(). The long literal
            // keeps the multiplication from overflowing int.
            expiresAt = new Date(Clock.now() + seconds*1000L);
        }
    }

}
