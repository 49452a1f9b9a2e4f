/*
 * Holds five values fixed at construction and hands them back through the getters that LogHandler
 * requires. Nothing is checked, so any of them may be null.
 */
package new_.break_.do_.for_.cache;

import app.core.sdk.data.api.LogHandler;

public class CacheSpec implements LogHandler {

    private final String id;
    private final String title;
    private final String path;
    private final String type;
    /**
     * Boxed, so an absent ttl stays null rather than zero, and unboxing it needs a null check.
     */
    private final Long ttl;

    public CacheSpec(String id, String title, String path, String type, Long ttl) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.type = type;
        this.ttl = ttl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Long getTtl() {
        return ttl;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getId() {
        return id;
    }
}
