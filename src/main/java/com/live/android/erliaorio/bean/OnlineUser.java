/*
 * Represents one entry of an online-user list: either a user row or a time-section row, told apart
 * by viewType. The constructor stamps user rows with the current time, while GenTimeSection makes
 * a section row with a given time. The isExpired overloads compare login times in whole minutes,
 * and the Calendar-based getters read the current device clock, not this object's time.
 */
package com.live.android.erliaorio.bean;

import com.live.android.erliaorio.utils.TimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OnlineUser implements Serializable {
    /**
     * These values match what the code sets: GenTimeSection sets viewType 0 and the constructor
     * sets 1.
     */
    public static final int TYPE_TIME = 0;
    public static final int TYPE_USER = 1;
    private long loginTime;
    private int viewType;

    /**
     * Pattern HH gives the 24-hour hour (00 to 23), and pattern mm gives minutes (00 to 59).
     */
    public static final SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("HH");
    public static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("mm");
    private String about;
    private int age;

    private int greet;
    private long greetTime;
    private String head;
    private int hour;

    private int loginType;
    private int mimute;
    private String name;
    private long uid;

    /**
     * Every new instance is a user row stamped with the current epoch milliseconds. Callers that
     * need a different time must call setLoginTime afterwards.
     */
    public OnlineUser() {
        this.loginTime = System.currentTimeMillis();
        this.viewType = 1;
    }

    /**
     * Produces a section row at the given time. Profile fields stay null or 0.
     */
    public static OnlineUser GenTimeSection(long loginTime) {
        OnlineUser user = new OnlineUser();
        user.setViewType(0);
        user.setLoginTime(loginTime);
        return user;
    }

    public String getAbout() {
        return this.about;
    }

    public int getAge() {
        return this.age;
    }

    public String getDateStr() {
        // Formatting is left entirely to TimeUtils.getTimeStr and is based on loginTime.
        return TimeUtils.getTimeStr(this.loginTime);
    }

    /**
     * Field 11 is Calendar.HOUR_OF_DAY, so this returns the current hour (0 to 23) from the device
     * clock. It does not read loginTime or the stored hour field.
     */
    public int getDayOfHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(11);
    }

    public int getGreet() {
        return this.greet;
    }

    public long getGreetTime() {
        return this.greetTime;
    }

    public String getHead() {
        return this.head;
    }

    public int getHour() {
        return this.hour;
    }

    public long getLoginTime() {
        return this.loginTime;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public int getMimute() {
        return this.mimute;
    }

    /**
     * Field 12 is Calendar.MINUTE, so this returns the current minute (0 to 59) and ignores
     * loginTime and the stored mimute field.
     */
    public int getMimuteOfHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(12);
    }

    public String getName() {
        return this.name;
    }

    public long getUid() {
        return this.uid;
    }

    public int getViewType() {
        return this.viewType;
    }

    /**
     * Integer division truncates the gap to whole minutes before the comparison. A gap of 119999
     * ms gives 1, which is false, while 120000 ms gives 2, which is true. A negative gap, meaning
     * the argument is later than loginTime, is always false.
     */
    public boolean isExpired(long time) {
        return (this.loginTime - time) / 60000L > 1L;
    }

    /**
     * Same rule as the long overload, applied to the other row's loginTime. A null user throws
     * NullPointerException.
     */
    public boolean isExpired(OnlineUser user) {
        return (this.loginTime - user.loginTime) / 60000L > 1L;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGreet(int greet) {
        this.greet = greet;
    }

    public void setGreetTime(long greetTime) {
        this.greetTime = greetTime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMimute(int mimute) {
        this.mimute = mimute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
