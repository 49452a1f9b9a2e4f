package standin.server;

import org.json.JSONArray;

/**
 * The gift animations the app keeps on the phone: api/version/getCacheUrl answers "urls", the
 * addresses of the animation files the server hosts under files/gift/, which the app downloads
 * on Wi-Fi ahead of use.
 */
class GiftCacheApi implements ApiArea {

    @Override
    public void register(StandInServer server) {
        server.register("api/version/getCacheUrl", this::cacheUrls);
    }

    private Object cacheUrls(Request request) throws Exception {
        JSONArray urls = new JSONArray();
        for (String key : request.store().fileKeys("gift/")) {
            urls.put(request.server().getBaseUrl() + "files/" + key);
        }
        return AccountApi.ok().put("urls", urls);
    }
}
