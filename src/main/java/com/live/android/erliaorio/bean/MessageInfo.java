/*
 * Holds one message row, either filled by hand through the setters or built by parseInfo from a
 * JSON string. parseInfo first reads the fields every type shares and then branches on the type
 * code it is given, remapping some codes and calling parseUserInfo and parseGiftInfo for the
 * profile and gift fields. parseUserInfo compares the sender uid with the uid saved in
 * UserInfoSharedPreference and sets direction. getUid later reads direction to choose which side's
 * uid to return. The two factory methods make bare rows that differ only in viewType.
 */
package com.live.android.erliaorio.bean;

import android.text.TextUtils;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.MessageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Any field that parseInfo does not reach keeps its Java default (0, 0L or null). The exceptions
 * are status, needSave and jumpUrl, which get values from the constructor, and isIllegal, which
 * starts as true.
 */
public class MessageInfo implements Serializable {

    public int unreadCount;

    public static final int TYPE_NO_REPLY = 12313;

    private String body;
    /**
     * Set to 0 at the start of parseInfo and to 1 by parseUserInfo when the sender uid equals the
     * stored current-user uid. getUid returns fromUid for 0 and toUid for any other value.
     */
    private int direction;
    private long effectTime;
    private String f_id;

    private ForbidInfo forbidInfo;

    private long fromUid;
    private String fromUsername;
    private int gender;
    private int giftCharm;
    private int giftExp;
    private String giftIcon;
    private int giftTime;
    private String giftUrl;
    private String head;
    private String id;
    private String imageLarge;
    private String imageSmall;
    private String jumpUrl;
    private int level;
    private String m_id;
    private int msgType;
    private String ns;

    /**
     * Stays 1 unless the 3002/3003 branch of parseInfo reads a needSave key from the JSON.
     */
    private int needSave = 1;
    private String pushTitle;
    private int redPoint;

    private int relation;
    private long sendTime;
    private int sortIndex;
    private int state;
    private int status;

    private String systemButton;
    private String systemContent;
    private String systemId;
    private String systemImg;
    private String systemName;
    private int systemTarget;
    private String systemTitle;
    private String systemUrl;
    private long toUid;
    private String toUsername;
    private int top;
    private long uid;
    private int viewType;
    private int voiceTime;
    private String voiceUrl;
    public boolean isIllegal = true;

    /**
     * status starts at -1 here, and parseInfo never changes it, so only setStatus can change it.
     */
    public MessageInfo() {
        this.status = -1;
        this.needSave = 1;
        this.jumpUrl = "";
    }

    /**
     * Returns a row with viewType 1 and every other field at its constructor value. No JSON or
     * user data is attached.
     */
    public static MessageInfo createAuthTip() {
        MessageInfo info = new MessageInfo();
        info.setViewType(1);
        return info;
    }

    /**
     * Same as createAuthTip, except that viewType is 2.
     */
    public static MessageInfo createPriceChatNotice() {
        MessageInfo info = new MessageInfo();
        info.setViewType(2);
        return info;
    }
    public String getBody() {
        return this.body;
    }

    public int getDirection() {
        return this.direction;
    }

    public long getEffectTime() {
        return this.effectTime;
    }

    public String getF_id() {
        return this.f_id;
    }

    public ForbidInfo getForbidInfo() {
        return this.forbidInfo;
    }

    public long getFromUid() {
        return this.fromUid;
    }

    public String getFromUsername() {
        // A null or empty stored name falls back to the app_name string resource, so this getter
        // never returns null or an empty string. The raw field keeps its own value.
        return TextUtils.isEmpty(this.fromUsername) ? ErliaoApplication.getInstance().getString(R.string.app_name) : this.fromUsername;
    }

    public int getGender() {
        return this.gender;
    }

    public int getGiftCharm() {
        return this.giftCharm;
    }

    public int getGiftExp() {
        return this.giftExp;
    }

    public String getGiftIcon() {
        return this.giftIcon;
    }

    public int getGiftTime() {
        return this.giftTime;
    }

    public String getGiftUrl() {
        return this.giftUrl;
    }

    public String getHead() {
        return this.head;
    }

    public String getId() {
        return this.id;
    }

    public String getImageLarge() {
        return this.imageLarge;
    }

    public String getImageSmall() {
        return this.imageSmall;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public int getLevel() {
        return this.level;
    }

    public String getM_id() {
        return this.m_id;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public int getNeedSave() {
        return this.needSave;
    }

    public String getNs() {
        return this.ns;
    }

    public String getPushTitle() {
        return this.pushTitle;
    }

    public int getRedPoint() {
        return this.redPoint;
    }

    public int getRelation() {
        return this.relation;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public int getState() {
        return this.state;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSystemButton() {
        return this.systemButton;
    }

    public String getSystemContent() {
        return this.systemContent;
    }

    public String getSystemId() {
        return this.systemId;
    }

    public String getSystemImg() {
        return this.systemImg;
    }

    public String getSystemName() {
        return this.systemName;
    }

    public int getSystemTarget() {
        return this.systemTarget;
    }

    public String getSystemTitle() {
        return this.systemTitle;
    }

    public String getSystemUrl() {
        return this.systemUrl;
    }

    public long getToUid() {
        return this.toUid;
    }

    public String getToUsername() {
        return this.toUsername;
    }

    public int getTop() {
        return this.top;
    }

    public long getUid() {
        // The uid is derived from direction, not stored. Example: the current user has uid 5 and a
        // message arrives with fromUser uid 5 and toUser uid 9. parseUserInfo sets direction to 1,
        // so this returns 9. A message from uid 7 keeps direction 0 and returns 7.
        return this.direction == 0 ? this.fromUid : this.toUid;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public int getViewType() {
        return this.viewType;
    }

    public int getVoiceTime() {
        return this.voiceTime;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    /**
     * Does nothing when either the attachment or its gift object is missing, so the caller's
     * placeholder body stays. Missing numeric keys read as 0 and missing string keys read as "".
     * The body becomes a fixed prefix followed by giftName.
     */
    private void parseGiftInfo(JSONObject attachment) {
        if (attachment != null) {
            JSONObject gift = attachment.optJSONObject("gift");
            if (gift != null) {
                this.giftTime = gift.optInt("gifTime");
                this.giftUrl = gift.optString("gifUrl");
                this.giftIcon = gift.optString("giftIcon");
                this.giftExp = gift.optInt("exp");
                this.giftCharm = gift.optInt("moneyValue");
                this.body = "\u9001\u51fa" + gift.optString("giftName");
            }
        }
    }

    /**
     * With a null fromUser nothing is changed, and direction keeps the 0 that parseInfo set.
     * Defaults are uid 0, level 0, head "" and gender 1. The current-user uid also defaults to 0,
     * so if neither side has a uid, the two match and the branch below runs.
     */
    private void parseUserInfo(JSONObject fromUser, JSONObject toUser) {
        if (fromUser != null) {
            this.fromUid = fromUser.optLong("uid", 0L);
            this.fromUsername = fromUser.optString("name");
            this.level = fromUser.optInt("level", 0);
            this.head = fromUser.optString("head", "");
            this.gender = fromUser.optInt("gender", 1);
            // Message sent by the current user: show the peer's profile instead
            if (this.fromUid == UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid", 0L)) {
                this.direction = 1;
                this.state = 1;
                // If toUser is null, direction and state still become 1, but level, head and
                // gender keep the sender's values and toUid keeps its earlier value.
                if (toUser != null) {
                    this.toUid = toUser.optLong("uid", 0L);
                    this.toUsername = toUser.optString("name");
                    this.level = toUser.optInt("level", 0);
                    this.head = toUser.optString("head", "");
                    this.gender = toUser.optInt("gender", 1);
                }
            }
        }
    }

    /**
     * Parses one JSON object into this instance. msgType is the caller's code, and for code 3001
     * it may be replaced according to the subType. Any exception, including malformed JSON, is
     * caught and ignored. The instance then keeps whatever fields were assigned before the
     * failure. For example, after a bad string only the constructor values remain.
     */
    public void parseInfo(String json, int msgType) {
        try {
            JSONObject object = new JSONObject(json);
            // Assigns a new m_id on every call, so parsing the same JSON twice gives two different
            // m_id values. The server's identifier goes into id instead.
            this.m_id = StringUtils.getRanUUID();
            this.sendTime = object.optLong("time");
            // direction must be reset before parseUserInfo runs, because that method only ever
            // moves it to 1. Without the reset, a reused instance could keep the 1 from an earlier
            // parse.
            this.direction = 0;
            this.id = object.optString("msgId", "");
            this.msgType = msgType;
            if (msgType == 3001) {
                // subType 1 becomes 8001, 2 becomes 8002 and 3 becomes 8003. Any other subType,
                // including a missing one, read as 0, keeps msgType 3001 and sets no body.
                int subType = object.optInt("subType", 0);
                if (subType == 1) {
                    this.msgType = 8001;
                    // The same content string goes through two MessageUtil helpers: one gives the
                    // body text and the other gives f_id.
                    this.body = MessageUtil.getMessageByString(object.optString("content"));
                    this.f_id = MessageUtil.getFidNullable(object.optString("content"));
                } else if (subType == 2) {
                    this.msgType = 8002;
                    this.body = object.optString("content");
                    JSONObject attachment = object.optJSONObject("attachment");
                    String url = "";
                    if (attachment != null) {
                        url = attachment.optString("url", "");
                    }

                    // An image attachment without a url key, or no attachment at all, leaves
                    // imageLarge as "", not null. imageSmall is never set here.
                    this.imageLarge = url;
                    this.pushTitle = MessageUtil.getMessageByString(object.optString("pushTitle", ""));
                } else if (subType == 3) {
                    this.msgType = 8003;
                    this.body = object.optString("content");
                    // Voice messages always start with redPoint 1. Length and url come from the
                    // attachment, with 0 and "" when the attachment lacks them.
                    this.redPoint = 1;
                    JSONObject attachment = object.optJSONObject("attachment");
                    if (attachment != null) {
                        this.voiceUrl = attachment.optString("url", "");
                        this.voiceTime = attachment.optInt("second", 0);
                    }
                }

                // Runs after the subType branch for every 3001 message, so direction and the peer
                // profile are set whatever the subType was.
                this.parseUserInfo(object.optJSONObject("fromUser"), object.optJSONObject("toUser"));
            } else if (msgType != 3002 && msgType != 3003) {
                if (msgType == 3005) {
                    this.parseUserInfo(object.optJSONObject("fromUser"), object.optJSONObject("toUser"));
                    // This placeholder remains the body unless parseGiftInfo finds a gift object,
                    // in which case it overwrites the body with the gift text.
                    this.body = "[\u793c\u7269]";
                    this.parseGiftInfo(object.optJSONObject("attachment"));
                } else if (msgType == 3012) {
                    this.parseUserInfo(object.optJSONObject("fromUser"), object.optJSONObject("toUser"));
                    this.body = object.optString("content");
                    JSONObject attachment = object.optJSONObject("attachment");
                    if (attachment != null) {
                        // Unlike the voice case, the red point here comes from the payload's
                        // redDot value, with 0 when the key is missing.
                        this.redPoint = attachment.optInt("redDot", 0);
                    }
                } else if (msgType == 3011) {
                    // No parseUserInfo call is made here, so fromUid and toUid stay 0 and
                    // direction stays 0 for this code.
                    JSONObject attachment = object.optJSONObject("attachment");
                    if (attachment != null) {
                        this.forbidInfo = new ForbidInfo();
                        this.forbidInfo.parseInfo(attachment);
                    }
                }
            } else {
                this.parseUserInfo(object.optJSONObject("fromUser"), object.optJSONObject("toUser"));
                this.systemButton = object.optString("buttonText", "");
                this.systemContent = object.optString("content", "");
                this.systemImg = object.optString("img", "");
                this.systemTitle = object.optString("title");
                // The only place needSave is read from the JSON. A missing key keeps the default
                // of 1.
                this.needSave = object.optInt("needSave", 1);
                this.jumpUrl = object.optString("jumpUrl", "");
                this.effectTime = object.optLong("effectTime", 0L);
                this.pushTitle = object.optString("pushTitle", "");
                JSONObject attachment = object.optJSONObject("attachment");
                if (attachment != null) {
                    // The body holds the attachment serialized back to JSON text, not plain text.
                    // Without an attachment, the body stays null.
                    this.body = attachment.toString();
                }
            }
        } catch (Exception e) {
        }

    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Changing this also changes which uid getUid returns.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public void setForbidInfo(ForbidInfo forbidInfo) {
        this.forbidInfo = forbidInfo;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public void setFromUsername(String fromUsername) {
        this.fromUsername = fromUsername;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGiftCharm(int giftCharm) {
        this.giftCharm = giftCharm;
    }

    public void setGiftExp(int giftExp) {
        this.giftExp = giftExp;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftTime(int giftTime) {
        this.giftTime = giftTime;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageLarge(String imageLarge) {
        this.imageLarge = imageLarge;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNeedSave(int needSave) {
        this.needSave = needSave;
    }

    public void setNs(String ns) {
        this.ns = ns;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemButton(String systemButton) {
        this.systemButton = systemButton;
    }

    public void setSystemContent(String systemContent) {
        this.systemContent = systemContent;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setSystemImg(String systemImg) {
        this.systemImg = systemImg;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemTarget(int systemTarget) {
        this.systemTarget = systemTarget;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public void setSystemUrl(String systemUrl) {
        this.systemUrl = systemUrl;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setToUsername(String toUsername) {
        this.toUsername = toUsername;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
