package standin.server;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Sharing. A share code names what is shared; "invite" is the user's invite page, titled by the
 * text config.
 * <ul>
 * <li>api/share/getInfo {shareCode, roomId}: title, description, img and link of the share.</li>
 * <li>api/share/success {shareCode, roomId, link}: a share the app reports as done; the first of
 * a code each day earns diamonds ("rewardInfo" {jewel, type 1}), later ones nothing (type 0).</li>
 * </ul>
 */
class ShareApi implements ApiArea {

    static final String INVITE = "invite";
    static final int SHARE_REWARD = 10;

    /** Shares rewarded: uid + "/" + shareCode + "/" + day. */
    static class Rewarded {
        final Set<String> keys = new HashSet<>();
    }

    @Override
    public void register(StandInServer server) {
        server.register("api/share/getInfo", this::info);
        server.register("api/share/success", this::success);
    }

    private static void checkCode(Request request) throws Failure {
        if (!INVITE.equals(request.str("shareCode"))) {
            throw new Failure("分享内容不存在", Failure.BAD_REQUEST);
        }
    }

    private Object info(Request request) throws Exception {
        User user = request.requireUser();
        checkCode(request);
        JSONObject text = request.store().textConfig;
        return AccountApi.ok().put("title", text.optString("inviteTitle"))
                .put("description", text.optString("inviteSubTitle"))
                .put("img", text.optString("inviteIcon"))
                .put("link", UserDetails.inviteUrl(request.server(), user));
    }

    private Object success(Request request) throws Exception {
        User user = request.requireUser();
        checkCode(request);
        String key = user.uid + "/" + request.str("shareCode") + "/" + Store.today();
        JSONObject reward = new JSONObject().put("jewel", 0).put("type", 0);
        if (request.store().area(Rewarded.class, Rewarded::new).keys.add(key)) {
            Wallet.of(request.store()).gain(user, SHARE_REWARD, "分享奖励", "分享");
            reward.put("jewel", SHARE_REWARD).put("type", 1);
        }
        return AccountApi.ok().put("rewardInfo", reward);
    }
}
