package standin.server;

import org.json.JSONObject;

/**
 * What the app reads at start-up: system config, text config, app config entries, the version
 * check (a newer published version unless the user ignored it), the ping (kept as {@link Presence})
 * and the invite page.
 */
class ConfigApi implements ApiArea {

    @Override
    public void register(StandInServer server) {
        server.register("api/version/getSystemConfig", this::systemConfig);
        server.register("api/version/textConfig", this::textConfig);
        server.registerPrefix("api/app/config/", this::appConfig);
        server.register("api/version/info", this::versionInfo);
        server.register("api/version/ignore", this::versionIgnore);
        server.register("api/utils/ping", this::ping);
        server.register("h5/invite", this::invitePage);
    }

    private Object systemConfig(Request request) throws Exception {
        return AccountApi.ok().put("data", new JSONObject(request.store().systemConfig.toString()));
    }

    private Object textConfig(Request request) throws Exception {
        request.requireUser();
        JSONObject reply = new JSONObject(request.store().textConfig.toString());
        return reply.put("state", true);
    }

    private Object appConfig(Request request) throws Exception {
        String value = request.store().appConfig.optString(request.rest(), null);
        if (value == null) {
            throw new Failure("配置不存在", Failure.BAD_REQUEST);
        }
        return AccountApi.ok().put("value", value);
    }

    /**
     * versionInfo is there only when the published version is newer than the app's ("version")
     * and, unless the user asked (isCheck 1), not ignored by the user; bootimgs are the splash
     * adverts.
     */
    private Object versionInfo(Request request) throws Exception {
        JSONObject published = request.store().version;
        int appVersion = request.num("version", request.head().optInt("version", 0));
        User user = request.user();
        boolean ignored = user != null && user.ignoredVersion >= published.optInt("versionCode")
                && request.num("isCheck", 0) == 0;
        JSONObject reply = AccountApi.ok().put("bootimgs", request.store().bootImages);
        // Without a newer version there is no versionInfo: the about screen reads any as "有新的版本".
        if (published.optInt("versionCode") > appVersion && !ignored) {
            reply.put("versionInfo", new JSONObject(published.toString()));
        }
        return reply;
    }

    private Object versionIgnore(Request request) throws Exception {
        User user = request.requireUser();
        // A required update cannot be put off.
        if (request.store().version.optInt("required") == 0) {
            user.ignoredVersion = Math.max(user.ignoredVersion, request.store().version.optInt("versionCode"));
        }
        return AccountApi.ok();
    }

    private Object ping(Request request) throws Exception {
        User user = request.user();
        if (user != null) {
            request.store().area(Presence.class, Presence::new).ping(user);
        }
        return AccountApi.ok().put("time", System.currentTimeMillis());
    }

    /**
     * The page inviteUrl opens: the inviter's name and code.
     */
    private Object invitePage(Request request) throws Exception {
        User inviter = request.store().userByInviteCode(request.lng("code", -1L));
        if (inviter == null) {
            return RawReply.page(404, "邀请", "邀请码不存在");
        }
        String text = request.store().textConfig.optString("inviteTitle") + "<br>" + inviter.name
                + " 邀请你加入，邀请码 " + inviter.inviteCode;
        return RawReply.page(200, "邀请", text);
    }
}
