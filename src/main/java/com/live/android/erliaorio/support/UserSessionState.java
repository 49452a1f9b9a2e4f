/*
 * Holds per-process session state in a lazily created singleton: the current user detail, call and
 * picture-in-picture flags, notification settings, head, name and call type. Most fields live only
 * in memory, but isMale and shouldTakeGift read stored values on every call. A single
 * SessionListener is notified each time setInPictureInPicture is called.
 */
package com.live.android.erliaorio.support;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.SharedPreferencesUtil;

public class UserSessionState {
    private static UserSessionState instance;
    /**
     * The initial -1 is overwritten by isMale with the stored gender.
     */
    private int gender = -1;
    private UserDetailInfo userDetail;
    private long lastTime = 0;
    private boolean takeGift = false;
    private SessionListener listener;
    private String head;
    private boolean inPictureInPicture = false;
    private boolean inCall = false;
    private int informVoice;
    private int informShake;
    private int callType = 0;
    private String name;

    public static UserSessionState getInstance() {
        if (instance == null) {
            instance = new UserSessionState();
        }
        return instance;
    }

    public UserDetailInfo getUserDetail() {
        return userDetail;
    }

    public boolean isInCall() {
        return inCall;
    }

    public boolean isMale() {
        // Re-reads the stored gender on every call, with a default of 1, so a missing value counts
        // as male.
        gender = UserInfoSharedPreference.getUserInfoInt(ErliaoApplication.getInstance(), "gender", 1);
        return gender == 1;
    }

    public boolean isInPictureInPicture() {
        return inPictureInPicture;
    }

    public void setInformVoice(int informVoice) {
        this.informVoice = informVoice;
    }

    /**
     * True only when the stored FEMALE_TAKE_GIFT flag equals 1 and isMale is false.
     */
    public boolean shouldTakeGift() {
        return ((Integer) SharedPreferencesUtil.getData(ErliaoApplication.getInstance(),
                "FEMALE_TAKE_GIFT", 0)) == 1 && !isMale();
    }

    public void setInformShake(int informShake) {
        this.informShake = informShake;
    }

    public int getInformVoice() {
        return informVoice;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public int getInformShake() {
        return informShake;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTakeGift(boolean takeGift) {
        this.takeGift = takeGift;
        SharedPreferencesUtil.saveData(ErliaoApplication.getInstance(),
                "FEMALE_TAKE_GIFT", 0);
    }

    public int getCallType() {
        return callType;
    }

    public void setUserDetail(UserDetailInfo userDetail) {
        this.userDetail = userDetail;
    }

    public void setInPictureInPicture(boolean inPictureInPicture) {
        this.inPictureInPicture = inPictureInPicture;
        // Copied to a local so that the null check and the call use the same listener.
        SessionListener listener = this.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setListener(SessionListener listener) {
        this.listener = listener;
    }


    public interface SessionListener {
        void onChanged();
    }

}
