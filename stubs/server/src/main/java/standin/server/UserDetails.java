package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user-detail reply (the app's UserDetailInfo, read from the whole body) that the login
 * family, the session check, api/user/self and api/user/info answer with.
 */
final class UserDetails {

    private UserDetails() {
    }

    /**
     * The signed-in user's own detail, with the session: loginKey, rcIMInfo {token, userId} and
     * imSetting {url, port, clientId, userName, pwd} (the broker of this server); the host
     * verification (anchor) and, for women, the daily task hint image.
     */
    static JSONObject own(StandInServer server, User user) throws JSONException {
        JSONObject json = common(server, user);
        json.put("loginKey", user.loginKey);
        json.put("rcIMInfo", new JSONObject()
                .put("token", RongRelayApi.tokenOf(server, user))
                .put("userId", String.valueOf(user.uid)));
        json.put("imSetting", new JSONObject()
                .put("url", "127.0.0.1")
                .put("port", server.getBrokerPort())
                .put("clientId", user.mqttClientId)
                .put("userName", user.mqttUserName)
                .put("pwd", user.mqttPwd));
        json.put("newFansNum", user.newFansNum);
        json.put("newVisitNum", user.newVisitNum);
        json.put("showNew", !user.ask && !user.welcomed ? server.store().newUserImage : "");
        json.put("everydayTaskHint", user.gender == 2 ? server.store().everydayTaskHint : "");
        json.put("anchor", new JSONObject().put("uid", user.uid).put("authenticate", user.authenticate)
                .put("anchorLevel", user.anchorLevel).put("certifyState", user.certifyState));
        json.put("inviteInfoVO", new JSONObject()
                .put("inviteCode", user.inviteCode)
                .put("inviteUrl", inviteUrl(server, user)));
        json.put("inviteUrl", inviteUrl(server, user));
        json.put("inviteSwitch", server.store().systemConfig.optInt("inviteSwitch"));
        json.put("comeBackAward", Home.of(server).comeBackAward(user));
        json.put("everydayGift", Wallet.of(server.store()).everydayGiftDue(user) ? 1 : 0);
        if (user.gender == 2) {
            json.put("anchor", Anchors.of(server.store()).info(user));
        }
        return json;
    }

    /**
     * Another user's detail as viewer sees it (relation flags from both sides).
     */
    static JSONObject seenBy(StandInServer server, User user, User viewer) throws JSONException {
        JSONObject json = common(server, user);
        json.put("user", RelationApi.withCounts(server.store(), user, user.toPublicInfo()));
        json.put("followFlag", viewer.follows.contains(user.uid));
        json.put("pullblackFlag", viewer.blocks.contains(user.uid));
        json.put("friendFlag", viewer.friends.contains(user.uid) ? 1
                : user.friendApplicants.contains(viewer.uid) ? 0 : viewer.friendApplicants.contains(user.uid) ? 2 : -1);
        json.put("friendPriceStr", String.valueOf(server.store().systemConfig.optInt("addFriendPrice")));
        // The other user's IM identity, which the profile's chat button opens a conversation with.
        json.put("rcIMInfo", new JSONObject().put("userId", String.valueOf(user.uid)));
        return json;
    }

    private static JSONObject common(StandInServer server, User user) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("state", true);
        json.put("user", RelationApi.withCounts(server.store(), user, user.toBaseInfo()));
        json.put("ask", user.ask);
        json.put("anchor", new JSONObject()
                .put("uid", user.uid)
                .put("name", user.name)
                .put("head", user.head)
                .put("headHD", user.headHD)
                .put("anchorLevel", user.anchorLevel)
                .put("authenticate", user.authenticate)
                .put("certifyState", user.certifyState)
                .put("score", user.score)
                .put("voicePrice", user.voicePrice)
                .put("chatPrice", user.chatPrice)
                .put("videoPrice", user.videoPrice)
                .put("userLabels", new JSONArray()));
        JSONArray photos = new JSONArray();
        for (User.Photo photo : user.photos) {
            photos.put(new JSONObject().put("id", photo.id).put("pic", photo.pic).put("picHD", photo.picHD));
        }
        json.put("photeList", photos);
        json.put("anchorStatus", user.certifyState);
        json.put("loveWallSwitch", true);
        json.put("limitTimeDiscounts", !Wallet.of(server.store()).discounts.isEmpty());
        json.put("giftList", GiftLedger.of(server.store()).received(user));
        return json;
    }

    static String inviteUrl(StandInServer server, User user) {
        return server.getBaseUrl() + "h5/invite?code=" + user.inviteCode;
    }
}
