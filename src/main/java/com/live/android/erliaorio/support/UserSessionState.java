package com.live.android.erliaorio.support;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;

/**
 * Process-wide session flags held in memory. Only gender and the gift flag are read from
 * preferences.
 */
public class UserSessionState {
    private static UserSessionState instance;
    private int gender = -1;
    private UserDetailInfo userDetail;
    private long lastTime = 0;
    private boolean takeGift = false;
    private SessionListener listener;
    private String token;
    private boolean connected = false;
    private boolean sending = false;
    private int giftCount;
    private int sendCount;
    private int giftLimit = 0;
    private String nonce;

    /**
     * Lazily created on first call, with no locking.
     */
    public static UserSessionState getInstance() {
        if (instance == null) {
            instance = new UserSessionState();
        }
        return instance;
    }

    public UserDetailInfo getUserDetail() {
        return userDetail;
    }

    public boolean isSending() {
        return sending;
    }

    /**
     * Re-reads "gender" on every call; a missing value counts as 1, so an unknown gender is
     * treated as male.
     */
    public boolean isMale() {
        gender = UserInfoSharedPreference.getUserInfoInt(ErliaoApplication.getInstance(), "gender", 1);
        return gender == 1;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setGiftCount(int count) {
        this.giftCount = count;
    }

    /**
     * True only when FEMALE_TAKE_GIFT is stored as the Integer 1 and the user is not male. Another
     * stored type fails the cast.
     */
    public boolean shouldTakeGift() {
        return ((Integer) SharedPreferencesUtil.getData(ErliaoApplication.getInstance(),
                "FEMALE_TAKE_GIFT", 0)) == 1 && !isMale();
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getToken() {
        return token;
    }

    public String getNonce() {
        return nonce;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTakeGift(boolean takeGift) {
        this.takeGift = takeGift;
        SharedPreferencesUtil.saveData(ErliaoApplication.getInstance(),
                "FEMALE_TAKE_GIFT", 0);
    }

    public int getGiftLimit() {
        return giftLimit;
    }

    public void setUserDetail(UserDetailInfo userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * Notifies the single registered listener on every call, even if the value is unchanged.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        SessionListener listener = this.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGiftLimit(int giftLimit) {
        this.giftLimit = giftLimit;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    /**
     * Replaces any earlier listener; null stops notifications.
     */
    public void setListener(SessionListener listener) {
        this.listener = listener;
    }


    public interface SessionListener {
        void onChanged();
    }

}
