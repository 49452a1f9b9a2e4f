package standin.server;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The walls built from {@link GiftLedger}: a user's received gifts (api/user/gift/list {tid},
 * "giftList" of UserGiftInfo), the love wall's top entry (api/gift/getLoveTop, "data" LoveTop:
 * today's most valuable gift, the latest of equals; no gift today is refused, which the app
 * passes over) and all love-wall entries (api/gift/getLoveList, "data" of MoreLove, newest
 * first).
 */
class GiftWallApi implements ApiArea {

    @Override
    public void register(StandInServer server) {
        server.register("api/user/gift/list", this::giftList);
        server.register("api/gift/getLoveTop", this::loveTop);
        server.register("api/gift/getLoveList", this::loveList);
    }

    private Object giftList(Request request) throws Exception {
        User user = request.requireUser();
        User owner = request.store().user(request.lng("tid", user.uid));
        if (owner == null) {
            throw new Failure("用户不存在", Failure.BAD_REQUEST);
        }
        return AccountApi.ok().put("giftList", GiftLedger.of(request.store()).received(owner));
    }

    private Object loveTop(Request request) throws Exception {
        request.requireUser();
        GiftLedger ledger = GiftLedger.of(request.store());
        GiftLedger.Gift top = null;
        for (GiftLedger.Gift gift : ledger.today()) {
            if (top == null || gift.value() >= top.value()) {
                top = gift;
            }
        }
        if (top == null) {
            throw new Failure("今天还没有人上墙", Failure.BAD_REQUEST);
        }
        JSONObject entry = GiftLedger.message(request.store(), top)
                .put("createTime", Store.chinaTime("HH:mm", top.time))
                .put("topStatus", 1);
        return AccountApi.ok().put("data", new JSONObject().put("hint", ledger.loveWallHint).put("sendGiftMsgInfo", entry));
    }

    private Object loveList(Request request) throws Exception {
        request.requireUser();
        List<GiftLedger.Gift> gifts = GiftLedger.of(request.store()).all();
        JSONArray data = new JSONArray();
        for (int i = gifts.size() - 1; i >= 0; i--) {
            GiftLedger.Gift gift = gifts.get(i);
            data.put(GiftLedger.message(request.store(), gift)
                    .put("createTime", Store.chinaTime("yyyy-MM-dd", gift.time))
                    .put("time", Store.chinaTime("MM-dd HH:mm", gift.time)));
        }
        return AccountApi.ok().put("data", data);
    }
}
