/*
 * Serializable bean holding one user's detailed profile state: base info, intimacy, follow, block
 * and friend flags, photos, gifts, invite and daily-task data, and IM connection settings. Most
 * members are plain getter and setter pairs. The two list getters create an empty list on first
 * read, so callers never get null for photos or gifts, while the other reference getters can
 * return null until a value is set. IM settings arrive either as a ready object through the setter
 * or as raw JSON through parseImSetting.
 */
package com.live.android.erliaorio.bean;

import com.live.android.erliaorio.im.RcIMInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Java serialization writes every non-transient field, including the nested info objects and
 * lists, so each non-null one must itself be serializable or writing this object fails.
 */
public class UserDetailInfo implements Serializable {
    private UserBaseInfo user;
    private IntimacyInfo intimacyInfo;
    private boolean followFlag;
    private boolean pullblackFlag; // 是否拉黑 true 拉黑了 false 没拉黑
    private int friendFlag; // 是否已经是对方好友 0-不是好友 1-已经加了好友
    private boolean loveWallSwitch;
    /**
     * Stays null until setPhoteList is called or getPhoteList first reads it and stores an empty
     * list.
     */
    private List<PhotoInfo> photeList;
    private int anchorStatus;
    private int newFansNum;
    private int newVisitNum;
    private boolean limitTimeDiscounts;
    /**每日任务赠送券数量*/
    private int everydayGift;
    private String everydayTaskHint;
    private String showNew;
    /**
     * Follows the same lazy rule as the photo list: getGiftList replaces a null value with a
     * stored empty list.
     */
    private List<UserGiftInfo> giftList;
    private String loginKey;
    private RcIMInfo rcIMInfo;
    /**
     * Filled by setImSetting or by parseImSetting; parsing replaces any earlier object rather than
     * updating it.
     */
    private ImConnectInfo imSetting;
    private UserAnchorInfo anchor;
    private String consortiaUrl;
    private boolean newComerCardFlag;
    private boolean ask;
    private String friendPriceStr;
    private InviteInfo inviteInfoVO;
    private String inviteUrl;
    private int inviteSwitch;

    public boolean isAsk() {
        return ask;
    }

    public void setAsk(boolean ask) {
        this.ask = ask;
    }

    public UserAnchorInfo getAnchor() {
        return anchor;
    }

    public void setAnchor(UserAnchorInfo anchor) {
        this.anchor = anchor;
    }

    public ImConnectInfo getImSetting() {
        return imSetting;
    }
    /**
     * A null argument leaves imSetting untouched. Otherwise a fresh ImConnectInfo is stored before
     * parseInfo runs, so if parsing throws, the exception is dropped silently and imSetting still
     * points at that new object with whatever parseInfo set before failing.
     */
    public void parseImSetting(JSONObject jsonObject){
        if(jsonObject!=null){
            try {
                imSetting=new ImConnectInfo();
                imSetting.parseInfo(jsonObject);

            }catch (Exception e){

            }
        }
    }

    public void setImSetting(ImConnectInfo imSetting) {
        this.imSetting = imSetting;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public String getLoginKey() {
        return loginKey;
    }

    /**
     * Never returns null: a null field is replaced by a new empty list that is kept, so items a
     * caller adds to the returned list stay in this object. After setGiftList(null), the next call
     * creates a fresh empty list again.
     */
    public List<UserGiftInfo> getGiftList() {
        if(giftList==null){
            giftList=new ArrayList<>();
        }
        return giftList;
    }

    public void setGiftList(List<UserGiftInfo> giftList) {
        this.giftList = giftList;
    }

    public String getShowNew() {
        return showNew;
    }

    public void setShowNew(String showNew) {
        this.showNew = showNew;
    }

    public String getEverydayTaskHint() {
        return everydayTaskHint;
    }

    public int getEverydayGift() {
        return everydayGift;
    }

    public void setEverydayTaskHint(String everydayTaskHint) {
        this.everydayTaskHint = everydayTaskHint;
    }

    public void setEverydayGift(int everydayGift) {
        this.everydayGift = everydayGift;
    }

    public boolean isLimitTimeDiscounts() {
        return limitTimeDiscounts;
    }

    public void setLimitTimeDiscounts(boolean limitTimeDiscounts) {
        this.limitTimeDiscounts = limitTimeDiscounts;
    }

    public int getNewFansNum() {
        return newFansNum;
    }

    public void setNewFansNum(int newFansNum) {
        this.newFansNum = newFansNum;
    }

    public int getNewVisitNum() {
        return newVisitNum;
    }

    public void setNewVisitNum(int newVisitNum) {
        this.newVisitNum = newVisitNum;
    }

    public UserBaseInfo getUser() {
        return user;
    }

    public void setUser(UserBaseInfo user) {
        this.user = user;
    }

    public int getAnchorStatus() {
        return anchorStatus;
    }
    public void setAnchorStatus(int anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    public IntimacyInfo getIntimacyInfo() {
        return intimacyInfo;
    }

    public void setIntimacyInfo(IntimacyInfo intimacyInfo) {
        this.intimacyInfo = intimacyInfo;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }

    public boolean isPullblackFlag() {
        return pullblackFlag;
    }

    public void setPullblackFlag(boolean pullblackFlag) {
        this.pullblackFlag = pullblackFlag;
    }

    /**
     * Returns the raw int, so callers compare it against 0 and 1 rather than testing a boolean
     * like the neighbouring flags.
     */
    public int getFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(int friendFlag) {
        this.friendFlag = friendFlag;
    }

    public RcIMInfo getRcIMInfo() {
        return rcIMInfo;
    }

    public void setRcIMInfo(RcIMInfo rcIMInfo) {
        this.rcIMInfo = rcIMInfo;
    }

    public boolean getLoveWallSwitch() {
        return loveWallSwitch;
    }

    public void setLoveWallSwitch(boolean loveWallSwitch) {
        this.loveWallSwitch = loveWallSwitch;
    }


    public String getConsortiaUrl() {
        return consortiaUrl;
    }

    public void setConsortiaUrl(String consortiaUrl) {
        this.consortiaUrl = consortiaUrl;
    }

    public boolean isNewComerCardFlag() {
        return newComerCardFlag;
    }

    public void setNewComerCardFlag(boolean newComerCardFlag) {
        this.newComerCardFlag = newComerCardFlag;
    }

    public void setFriendPriceStr(String friendPriceStr) {
        this.friendPriceStr = friendPriceStr;
    }

    public String getFriendPriceStr() {
        return friendPriceStr;
    }

    /**
     * Follows the same rule as getGiftList, returning and keeping an empty list when none was set.
     */
    public List<PhotoInfo> getPhoteList() {
        if(photeList==null){
            photeList=new ArrayList<PhotoInfo>();
        }
        return photeList;
    }

    public void setPhoteList(List<PhotoInfo> photeList) {
        this.photeList = photeList;
    }


    public String getInviteUrl() {
        return inviteUrl;
    }

    public int getInviteSwitch() {
        return inviteSwitch;
    }

    public InviteInfo getInviteInfoVO() {
        return inviteInfoVO;
    }

    public void setInviteInfoVO(InviteInfo inviteInfoVO) {
        this.inviteInfoVO = inviteInfoVO;
    }

    public void setInviteSwitch(int inviteSwitch) {
        this.inviteSwitch = inviteSwitch;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }
}
