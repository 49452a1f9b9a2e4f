/*
 * A Serializable bag of profile, account and setting values: ids, display data, measurements,
 * contact handles, prices, balances and switches. Getters return fields as stored, except getCity,
 * which turns null or empty into "". Nothing derives one field from another, so pairs such as
 * voicePrice and voicePriceStr, or birthday and age, agree only if whoever sets them keeps them in
 * step. With no explicit serialVersionUID, Java derives one from the class shape, so adding or
 * removing a field makes previously serialized instances unreadable.
 */
package com.live.android.erliaorio.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UserBaseInfo implements Serializable {
    /**
     * birthday is text and age is a separate int, and neither is computed from the other here.
     */
    private String birthday;
    /**
     * This may hold null or ""; getCity shows both as "", while the field keeps whatever setCity
     * stored.
     */
    private String city;
    private int gender;
    private String head;
    private String headHD;
    private String name;
    /**
     * number is a String while uid and shortId are longs, so it keeps leading zeros or non-digit
     * text that a numeric type would lose.
     */
    private String number;
    private int certifyState;
    private int authenticate;
    /**
     * height, waist, hip and bust are all text, so no unit or numeric range is enforced, and
     * comparing them requires parsing by the caller.
     */
    private String height;
    /**
     * jewel and freeJewel are independent ints with no total computed here, so code needing a
     * combined amount must add them itself and watch for overflow past 2147483647.
     */
    private int jewel;
    private int doNotDisturb;
    private int userType;
    /**
     * uid and shortId are separate longs with no link kept between them, and each reads 0 until
     * set.
     */
    private long uid;
    /**
     * voicePrice holds the number and voicePriceStr the text. setVoicePrice does not refresh the
     * string, and unlike UserAnchorInfo there is no rule turning 0 into text here.
     */
    private int voicePrice;
    private int valid;
    private String emotion;
    private String qq;
    private String waist;
    private String hip;
    private String wechat;
    private long shortId;
    private int second;
    private int score;
    private int age;
    private int fansNum;
    private int followNum;
    /**
     * informShake, informVoice and searchSwitch are ints, not booleans, and a value never set
     * reads as 0.
     */
    private int informShake;
    private int informVoice;
    private int searchSwitch;
    private String voice;
    private String bust;
    private String kind;
    /**
     * anchorLevel and level are distinct ints, and neither getter falls back to the other.
     */
    private int anchorLevel;
    private String salary;
    private String job;
    private int freeJewel;
    /**
     * starSign is stored as an int code, and this class maps it to no names.
     */
    private int starSign;
    private String about;
    /**
     * This follows the same split as voicePrice: videoPriceStr is set independently and may be
     * null while videoPrice is 0.
     */
    private int videoPrice;
    private String videoPriceStr;
    private String canSex;
    /**
     * status and valid are bare int codes with no meaning assigned in this class.
     */
    private int status;
    private int level;
    private String voicePriceStr;

    public String getAbout() {
        return about;
    }

    public int getAge() {
        return age;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getAuthenticate() {
        return authenticate;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBust() {
        return bust;
    }

    public String getCanSex() {
        return canSex;
    }

    public int getCertifyState() {
        return certifyState;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so callers can display or append the result
     * without a null check; for example, a null city yields "".
     */
    public String getCity() {
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        return city;
    }

    public int getDoNotDisturb() {
        return doNotDisturb;
    }

    public String getEmotion() {
        return emotion;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFreeJewel() {
        return freeJewel;
    }

    public int getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public String getHeadHD() {
        return headHD;
    }

    public String getHeight() {
        return height;
    }

    public String getHip() {
        return hip;
    }

    public int getInformShake() {
        return informShake;
    }

    public int getInformVoice() {
        return informVoice;
    }

    public int getJewel() {
        return jewel;
    }

    public String getJob() {
        return job;
    }

    public String getKind() {
        return kind;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getQq() {
        return qq;
    }

    public String getSalary() {
        return salary;
    }

    public int getScore() {
        return score;
    }

    public int getSearchSwitch() {
        return searchSwitch;
    }

    public int getSecond() {
        return second;
    }

    public long getShortId() {
        return shortId;
    }

    public int getStarSign() {
        return starSign;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public int getValid() {
        return valid;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public String getVideoPriceStr() {
        return videoPriceStr;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public String getVoicePriceStr() {
        return voicePriceStr;
    }

    public String getWaist() {
        return waist;
    }

    public String getWechat() {
        return wechat;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAuthenticate(int authenticate) {
        this.authenticate = authenticate;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public void setCanSex(String canSex) {
        this.canSex = canSex;
    }

    public void setCertifyState(int certifyState) {
        this.certifyState = certifyState;
    }

    /**
     * Stores the argument unchanged, including null; only getCity normalises it, on read.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setDoNotDisturb(int doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFreeJewel(int freeJewel) {
        this.freeJewel = freeJewel;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHeadHD(String headHD) {
        this.headHD = headHD;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public void setInformShake(int informShake) {
        this.informShake = informShake;
    }

    public void setInformVoice(int informVoice) {
        this.informVoice = informVoice;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSearchSwitch(int searchSwitch) {
        this.searchSwitch = searchSwitch;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setShortId(long shortId) {
        this.shortId = shortId;
    }

    public void setStarSign(int starSign) {
        this.starSign = starSign;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    public void setVideoPriceStr(String videoPriceStr) {
        this.videoPriceStr = videoPriceStr;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * Changes only the number, so call setVoicePriceStr as well when both must describe the same
     * price.
     */
    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }

    public void setVoicePriceStr(String voicePriceStr) {
        this.voicePriceStr = voicePriceStr;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
