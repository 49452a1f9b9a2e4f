package standin.server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gifts ({@link Wallet} holds the gifts, backpacks and balances).
 * <ul>
 * <li>api/gift/list: the gifts on sale ("list"), the user's backpack ("backpackList", "num" the
 * count owned), the intimacy a diamond gives ("intimacyRate") and the balance.</li>
 * <li>api/gift/user/send, api/gift/call/send: giftNum of giftCode from the user to toUid; the
 * price is taken from the balance (refused with 600 when it is lower), the receiver earns it as
 * gift income; the reply carries the new balance and the gift's "detail".</li>
 * <li>api/gift/backpack/send: a gift from the backpack, which loses it.</li>
 * <li>api/gift/getSendGiftRemind: a warning ("data".sendGiftRemind) when the receiver's account
 * is banned or gone, else no "data".</li>
 * <li>api/gift/giveEverydayGift: a female user's free gift of the day, into her backpack.</li>
 * </ul>
 */
class GiftApi implements ApiArea {

    /** Intimacy per diamond spent on gifts. */
    static final double INTIMACY_RATE = 0.1;

    @Override
    public void register(StandInServer server) {
        server.register("api/gift/list", this::list);
        server.register("api/gift/user/send", this::send);
        server.register("api/gift/call/send", this::send);
        server.register("api/gift/backpack/send", this::sendFromBackpack);
        server.register("api/gift/getSendGiftRemind", this::remind);
        server.register("api/gift/giveEverydayGift", this::everydayGift);
    }

    private Object list(Request request) throws Exception {
        User user = request.requireUser();
        Wallet wallet = Wallet.of(request.store());
        JSONArray list = new JSONArray();
        JSONArray backpack = new JSONArray();
        for (Wallet.Gift gift : wallet.gifts) {
            if (gift.price > 0) {
                list.put(gift.toJson(0));
            }
            Integer owned = wallet.backpack(user).get(gift.code);
            if (owned != null && owned > 0) {
                backpack.put(gift.toJson(owned));
            }
        }
        return AccountApi.ok().put("list", list).put("backpackList", backpack).put("intimacyRate", INTIMACY_RATE)
                .put("balance", user.jewel);
    }

    private static User receiver(Request request, User user) throws Failure {
        User to = request.store().user(request.lng("toUid", 0L));
        if (to == null || to == user) {
            throw new Failure("收礼用户不存在", Failure.BAD_REQUEST);
        }
        return to;
    }

    private static int count(Request request) throws Failure {
        int num = request.num("giftNum", 1);
        if (num < 1) {
            throw new Failure("礼物数量错误", Failure.BAD_REQUEST);
        }
        return num;
    }

    private Object send(Request request) throws Exception {
        User user = request.requireUser();
        User to = receiver(request, user);
        Wallet wallet = Wallet.of(request.store());
        Wallet.Gift gift = wallet.gift(request.num("giftCode", -1));
        if (gift == null || gift.price <= 0) {
            throw new Failure("礼物不存在", Failure.BAD_REQUEST);
        }
        int num = count(request);
        int price = gift.price * num;
        wallet.spend(user, price, "赠送" + to.name + gift.name + "x" + num, "送礼物");
        wallet.income(to, Wallet.GIFT_INCOME, price, user.name + "送的" + gift.name + "x" + num, "礼物收益",
                System.currentTimeMillis());
        GiftLedger.of(request.store()).record(request.server(), user, to, gift.code, gift.name, "", gift.price, num);
        if (request.has("callId")) {
            CallApi.giftSent(request.server(), request.lng("callId", 0L), user, to, gift.toJson(0), num, price);
        }
        StandInServer.log("gift " + gift.name + " x" + num + " from " + user.uid + " to " + to.uid
                + (request.has("callId") ? " in call " + request.str("callId") : "") + ", balance " + user.jewel);
        return AccountApi.ok().put("balance", user.jewel)
                .put("detail", new JSONObject().put("giftCode", gift.code).put("giftNum", num).put("exp", price));
    }

    private Object sendFromBackpack(Request request) throws Exception {
        User user = request.requireUser();
        User to = receiver(request, user);
        Wallet wallet = Wallet.of(request.store());
        int code = request.num("giftCode", -1);
        int num = count(request);
        Map<Integer, Integer> backpack = wallet.backpack(user);
        Integer owned = backpack.get(code);
        if (owned == null || owned < num) {
            throw new Failure("背包里没有这个礼物了", Failure.BAD_REQUEST);
        }
        backpack.put(code, owned - num);
        Wallet.Gift gift = wallet.gift(code);
        if (gift != null) {
            GiftLedger.of(request.store()).record(request.server(), user, to, gift.code, gift.name, "", gift.price, num);
        }
        StandInServer.log("backpack gift " + (gift == null ? code : gift.name) + " x" + num + " from " + user.uid
                + " to " + to.uid);
        return AccountApi.ok();
    }

    private Object remind(Request request) throws Exception {
        request.requireUser();
        User to = request.store().user(request.lng("tid", 0L));
        JSONObject reply = AccountApi.ok();
        if (to == null || to.forbid != null) {
            reply.put("data", new JSONObject().put("sendGiftRemind", "对方账号异常，礼物暂时无法送达"));
        }
        return reply;
    }

    private Object everydayGift(Request request) throws Exception {
        User user = request.requireUser();
        Wallet wallet = Wallet.of(request.store());
        if (user.gender != 2) {
            throw new Failure("每日礼物仅限女用户领取", Failure.BAD_REQUEST);
        }
        if (!wallet.everydayGiftDue(user)) {
            throw new Failure("今日礼物已经领取过了", Failure.BAD_REQUEST);
        }
        Wallet.Gift gift = wallet.gift(wallet.everydayGiftCode);
        Map<Integer, Integer> backpack = wallet.backpack(user);
        Integer owned = backpack.get(gift.code);
        backpack.put(gift.code, (owned == null ? 0 : owned) + wallet.everydayGiftNum);
        wallet.everydayGiftTaken.put(user.uid, Store.today());
        return AccountApi.ok().put("data", new JSONObject().put("giftName", gift.name)
                .put("giftNum", wallet.everydayGiftNum).put("giftImg", ""));
    }
}
