package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gifts sent between users, as the server keeps them (area state of the store): what a
 * user's gift wall lists (received gifts, counted by kind) and what the love wall shows (the
 * day's top gift, all entries). Whoever sends a gift on the server records it here with
 * {@link #record}; each recorded gift is also announced to every connected app as the gift
 * broadcast (MQTT SYS type 4001, attachment.html = the GiftMessageInfo JSON), which the app's
 * message tab shows as the gift banner and keeps as today's gifts.
 */
public class GiftLedger {

    /** One sent gift. */
    public static class Gift {
        public final long id;
        public final long fromUid;
        public final long toUid;
        public final int giftCode;
        public final String giftName;
        public final String giftIcon;
        public final int price;
        public final int num;
        public final long time;

        Gift(long id, long fromUid, long toUid, int giftCode, String giftName, String giftIcon, int price, int num,
             long time) {
            this.id = id;
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.giftCode = giftCode;
            this.giftName = giftName;
            this.giftIcon = giftIcon;
            this.price = price;
            this.num = num;
            this.time = time;
        }

        /** What the gift is worth: price times number. */
        public int value() {
            return price * num;
        }
    }

    private final List<Gift> gifts = new ArrayList<>();
    /** The picture of the love wall's "how to get on the wall" tip (LoveTop.hint); "" = none. */
    public String loveWallHint = "";

    public static GiftLedger of(Store store) {
        return store.area(GiftLedger.class, GiftLedger::new);
    }

    /**
     * Records a gift from one user to another and announces it to the connected apps.
     */
    public Gift record(StandInServer server, User from, User to, int giftCode, String giftName, String giftIcon,
                       int price, int num) {
        Store store = server.store();
        Gift gift = new Gift(store.nextId(), from.uid, to.uid, giftCode, giftName, giftIcon, price, num,
                System.currentTimeMillis());
        synchronized (this) {
            gifts.add(gift);
        }
        try {
            JSONObject data = new JSONObject()
                    .put("type", 4001)
                    .put("msgId", "g" + gift.id)
                    .put("content", "")
                    .put("attachment", new JSONObject().put("html", message(store, gift).toString()));
            for (User user : store.users()) {
                if (server.broker().isOnline(user.uid)) {
                    server.broker().publishSys(user.uid, data);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return gift;
    }

    public synchronized List<Gift> all() {
        return new ArrayList<>(gifts);
    }

    /**
     * The gifts a user received, one entry a kind (UserGiftInfo: giftCode, giftName, giftIcon,
     * giftNum), the kind first received first.
     */
    JSONArray received(User user) throws JSONException {
        Map<Integer, JSONObject> byCode = new LinkedHashMap<>();
        for (Gift gift : all()) {
            if (gift.toUid == user.uid) {
                JSONObject entry = byCode.get(gift.giftCode);
                if (entry == null) {
                    entry = new JSONObject().put("giftCode", gift.giftCode).put("giftName", gift.giftName)
                            .put("giftIcon", gift.giftIcon).put("giftNum", 0);
                    byCode.put(gift.giftCode, entry);
                }
                entry.put("giftNum", entry.getInt("giftNum") + gift.num);
            }
        }
        return new JSONArray(byCode.values());
    }

    /**
     * The gift as the love wall and the gift broadcast show it (GiftMessageInfo / LoveTop's
     * sendGiftMsgInfo / MoreLove keys); createTime is the time in ms.
     */
    static JSONObject message(Store store, Gift gift) throws JSONException {
        User from = store.user(gift.fromUid);
        User to = store.user(gift.toUid);
        return new JSONObject()
                .put("fromUserName", from == null ? "" : from.name)
                .put("fromUserHead", from == null ? "" : from.head)
                .put("toUserName", to == null ? "" : to.name)
                .put("toUserHead", to == null ? "" : to.head)
                .put("giftName", gift.giftName + (gift.num > 1 ? "x" + gift.num : ""))
                .put("giftImage", gift.giftIcon)
                .put("icon", gift.giftIcon)
                .put("html", "")
                .put("createTime", gift.time)
                .put("topStatus", 0);
    }

    /** Gifts sent today (China time), in the order sent. */
    List<Gift> today() {
        List<Gift> result = new ArrayList<>();
        int today = Store.today();
        for (Gift gift : all()) {
            if (Store.day(gift.time) == today) {
                result.add(gift);
            }
        }
        return result;
    }

}
