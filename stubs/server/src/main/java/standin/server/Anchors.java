package standin.server;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host ("anchor") state of the stand-in backend, kept as the store's area state ({@link #of}):
 * each user's application (face verification, real name, selfie, review status), her chat
 * price, and the face verifications under way. Read and written only while holding the store's
 * monitor.
 */
public class Anchors {

    /** Review status of an application (WorkStationInfo.status). */
    public static final int NOT_SUBMITTED = 0;
    public static final int REVIEWING = 1;
    public static final int REFUSED = 2;
    public static final int APPROVED = 3;

    /** Video and voice prices (diamonds a minute) open to host level 1, 2, ... */
    public static final int[] CALL_PRICES = {0, 20, 40, 60, 80, 100};
    /** Text message prices. */
    public static final int[] CHAT_PRICES = {0, 1, 2, 5, 10};

    public final Map<Long, Anchor> anchors = new HashMap<>();
    /** Face verifications started (userCertify) and not yet queried, by certifyId. */
    public final Map<String, Certify> certifies = new HashMap<>();

    public static Anchors of(Store store) {
        return store.area(Anchors.class, Anchors::new);
    }

    public Anchor of(User user) {
        Anchor anchor = anchors.get(user.uid);
        if (anchor == null) {
            anchor = new Anchor();
            anchors.put(user.uid, anchor);
        }
        return anchor;
    }

    /**
     * One user's host application and settings.
     */
    public static class Anchor {
        public int status = NOT_SUBMITTED;
        /** Why the review refused the application (status REFUSED). */
        public String refusal = "";
        /** The name and identity number the face verification passed with. */
        public String certName = "";
        public String certNo = "";
        /** Real-name verification (anchor/certificate). */
        public String realName = "";
        public String idCard = "";
        public String phone = "";
        public String selfie = "";
    }

    /**
     * A face verification under way.
     */
    public static class Certify {
        public final long uid;
        public final String certName;
        public final String certNo;
        /** Whether the verify SDK reported the face capture passed (certify/face). */
        public boolean passed;

        Certify(long uid, String certName, String certNo) {
            this.uid = uid;
            this.certName = certName;
            this.certNo = certNo;
        }
    }

    /**
     * The prices of the list open to the host's level (level 1 has the first two).
     */
    static JSONArray prices(int[] prices, User user) {
        JSONArray list = new JSONArray();
        int open = Math.min(prices.length, Math.max(1, user.anchorLevel) + 1);
        for (int i = 0; i < open; i++) {
            list.put(String.valueOf(prices[i]));
        }
        return list;
    }

    static boolean allowed(int[] prices, User user, int price) {
        JSONArray open = prices(prices, user);
        for (int i = 0; i < open.length(); i++) {
            if (open.optString(i).equals(String.valueOf(price))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The host part of the own user detail (UserAnchorInfo keys).
     */
    JSONObject info(User user) throws JSONException {
        return new JSONObject().put("uid", user.uid).put("name", user.name).put("head", user.head)
                .put("headHD", user.headHD).put("anchorLevel", user.anchorLevel)
                .put("authenticate", user.authenticate).put("certifyState", user.certifyState)
                .put("score", user.score)
                .put("voicePrice", user.voicePrice).put("chatPrice", user.chatPrice)
                .put("videoPrice", user.videoPrice).put("userLabels", new JSONArray());
    }
}
