package app.core.sdk.data.api;

/**
 * Stand-in for the cache-entry description of the SDK cache (new_.break_.do_.for_.cache): an
 * entry's id, title, path, type and time to live.
 */
public interface LogHandler {
    String getId();

    String getTitle();

    String getPath();

    String getType();

    Long getTtl();
}
