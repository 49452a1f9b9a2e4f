package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One account of the stand-in backend: the profile the app reads as UserBaseInfo (same key
 * names) and what the server keeps beside it (password hash, session, IM credentials, ban,
 * relations, photos, tasks). Read and written only while holding the store's monitor.
 */
public class User {

    public final long uid;
    public String number = "";
    /** PasswordEncoder.encode(plain) as the app sends it; "" when none was set. */
    public String pwd = "";
    public String name = "";
    public String head = "";
    public String headHD = "";
    public int gender;
    public String birthday = "";
    public int age;
    public int starSign;
    public String city = "";
    public String about = "";
    public String job = "";
    public String kind = "";
    public String height = "";
    public String emotion = "";
    public String salary = "";
    public String canSex = "";
    public String bust = "";
    public String waist = "";
    public String hip = "";
    public String qq = "";
    public String wechat = "";
    public String voice = "";
    public int second;
    public int level = 1;
    public int jewel;
    public int freeJewel;
    public int score;
    public int userType;
    public int certifyState;
    public int authenticate;
    public int anchorLevel;
    public int doNotDisturb;
    public int informShake = 1;
    public int informVoice = 1;
    public int searchSwitch;
    public int videoPrice;
    public int voicePrice;
    /** Price of one text message from a man who is not a friend (api/chat/add). */
    public int chatPrice;
    public double longitude;
    public double latitude;

    /** Profile not finished: the app asks for gender (and invite code) next. */
    public boolean ask = true;
    public final long createTime;
    public long inviteCode;
    public long invitedBy;
    public String channel = "";

    /** The current session; "" when signed out. One session per account. */
    public String loginKey = "";
    public String pushToken = "";
    /** MQTT identity of the current session (imSetting). */
    public String mqttClientId = "";
    public String mqttUserName = "";
    public String mqttPwd = "";
    /** Secret of the RongCloud token (rcIMInfo.token). */
    public final String imSecret;

    /** A ban: {uid, content, title, unTime, tip}; null when not banned. unTime "" = for good. */
    public JSONObject forbid;
    /** Whether the registration recommendation has been handed out. */
    public boolean recommended;
    /** Whether the new-user welcome (showNew) has been handed out. */
    public boolean welcomed;
    public int ignoredVersion;

    public final Set<Long> follows = new LinkedHashSet<>();
    public final Set<Long> blocks = new LinkedHashSet<>();
    public final Set<Long> friends = new LinkedHashSet<>();
    /** Users who asked to become this user's friend and wait for an answer. */
    public final Set<Long> friendApplicants = new LinkedHashSet<>();
    public final List<Photo> photos = new ArrayList<>();
    public final List<long[]> visits = new ArrayList<>();
    public int newVisitNum;
    public int newFansNum;
    /** Task ids whose reward was claimed today (day number in {@link Store#today()}). */
    public final Set<Integer> claimedTasks = new LinkedHashSet<>();
    public int claimedDay = -1;
    /** Days (day numbers) the user signed in on. */
    public final List<Integer> signInDays = new ArrayList<>();

    User(long uid, String imSecret, long createTime) {
        this.uid = uid;
        this.imSecret = imSecret;
        this.createTime = createTime;
    }

    /**
     * A cover photo of the profile (PhotoInfo: id, pic, picHD).
     */
    public static class Photo {
        public final long id;
        public final String pic;
        public final String picHD;

        Photo(long id, String pic, String picHD) {
            this.id = id;
            this.pic = pic;
            this.picHD = picHD;
        }
    }

    /**
     * The profile as the app's UserBaseInfo reads it.
     */
    public JSONObject toBaseInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("shortId", uid);
            json.put("name", name);
            json.put("head", head);
            json.put("headHD", headHD);
            json.put("gender", gender);
            json.put("age", age);
            json.put("birthday", birthday);
            json.put("starSign", starSign);
            json.put("city", city);
            json.put("about", about);
            json.put("number", number);
            json.put("certifyState", certifyState);
            json.put("authenticate", authenticate);
            json.put("anchorLevel", anchorLevel);
            json.put("level", level);
            json.put("valid", forbid == null ? 1 : 0);
            json.put("userType", userType);
            json.put("jewel", jewel);
            json.put("freeJewel", freeJewel);
            json.put("doNotDisturb", doNotDisturb);
            json.put("informShake", informShake);
            json.put("informVoice", informVoice);
            json.put("searchSwitch", searchSwitch);
            json.put("voice", voice);
            json.put("second", second);
            json.put("score", score);
            json.put("videoPrice", videoPrice);
            json.put("videoPriceStr", priceText(videoPrice));
            json.put("voicePrice", voicePrice);
            json.put("voicePriceStr", priceText(voicePrice));
            json.put("height", height);
            json.put("emotion", emotion);
            json.put("qq", qq);
            json.put("wechat", wechat);
            json.put("bust", bust);
            json.put("waist", waist);
            json.put("hip", hip);
            json.put("kind", kind);
            json.put("job", job);
            json.put("salary", salary);
            json.put("canSex", canSex);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * The profile as other users get it: without phone number and balance.
     */
    public JSONObject toPublicInfo() {
        JSONObject json = toBaseInfo();
        json.remove("number");
        json.remove("jewel");
        json.remove("freeJewel");
        return json;
    }

    /**
     * The short form the MQTT payloads carry as fromUser / toUser.
     */
    public JSONObject toBrief() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("name", name);
            json.put("level", level);
            json.put("head", head);
            json.put("gender", gender);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static String priceText(int price) {
        return price <= 0 ? "免费" : price + "金币/分钟";
    }
}
