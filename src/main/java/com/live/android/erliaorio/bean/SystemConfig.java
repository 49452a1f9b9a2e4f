/*
 * A Gson-mapped snapshot of thirteen settings: prices, limits, switches and text. Each field
 * carries a SerializedName equal to its name, and the getters return values unchanged. The switch
 * fields are ints rather than booleans, so callers compare them against codes this class does not
 * define; isAudit is the one boolean field.
 */
package com.live.android.erliaorio.bean;

public class SystemConfig {

    @com.google.gson.annotations.SerializedName("addFriendPrice")
    private int addFriendPrice;
    /**
     * This is a float, so a fractional threshold such as 2.5 survives parsing, unlike the int
     * fields around it.
     */
    @com.google.gson.annotations.SerializedName("addFriendMinIntimacy")
    private float addFriendMinIntimacy;
    @com.google.gson.annotations.SerializedName("registerMaxAge")
    private int registerMaxAge;
    /**
     * The JSON key is isAudit while the accessors are isAudit() and setAudit(). Gson reads the
     * field directly, so renaming the accessors does not affect parsing, but changing this
     * annotation does.
     */
    @com.google.gson.annotations.SerializedName("isAudit")
    private boolean isAudit;
    /**
     * Each switch defaults to 0 when its key is missing, so an absent key reads the same as an
     * explicit 0.
     */
    @com.google.gson.annotations.SerializedName("noDisturbSwitch")
    private int noDisturbSwitch;
    @com.google.gson.annotations.SerializedName("greetSwitch")
    private int greetSwitch;
    @com.google.gson.annotations.SerializedName("voiceChatSwitch")
    private int voiceChatSwitch;
    @com.google.gson.annotations.SerializedName("friendApplySwitch")
    private int friendApplySwitch;
    @com.google.gson.annotations.SerializedName("updateSexSwitch")
    private int updateSexSwitch;
    /**
     * waiterUrl and chatPageRemind stay null when absent from the JSON, and their getters return
     * them with no fallback.
     */
    @com.google.gson.annotations.SerializedName("waiterUrl")
    private String waiterUrl;
    @com.google.gson.annotations.SerializedName("chatPageRemind")
    private String chatPageRemind;
    @com.google.gson.annotations.SerializedName("redpackSwitch")
    private int redpackSwitch;
    @com.google.gson.annotations.SerializedName("cannotReceiveMsg")
    private int cannotReceiveMsg;

    public float getAddFriendMinIntimacy() {
        return addFriendMinIntimacy;
    }

    public int getAddFriendPrice() {
        return addFriendPrice;
    }

    public int getCannotReceiveMsg() {
        return cannotReceiveMsg;
    }

    public String getChatPageRemind() {
        return chatPageRemind;
    }

    public int getFriendApplySwitch() {
        return friendApplySwitch;
    }

    public int getGreetSwitch() {
        return greetSwitch;
    }

    public int getNoDisturbSwitch() {
        return noDisturbSwitch;
    }

    public int getRedpackSwitch() {
        return redpackSwitch;
    }

    public int getRegisterMaxAge() {
        return registerMaxAge;
    }

    public int getUpdateSexSwitch() {
        return updateSexSwitch;
    }

    public String getWaiterUrl() {
        return waiterUrl;
    }

    public boolean isAudit() {
        return isAudit;
    }

    /**
     * Despite the is- prefix, this returns the raw int, so it cannot stand directly in a boolean
     * condition; setVoiceChatSwitch is its setter.
     */
    public int isVoiceChatSwitch() {
        return voiceChatSwitch;
    }

    public void setAddFriendMinIntimacy(float addFriendMinIntimacy) {
        this.addFriendMinIntimacy = addFriendMinIntimacy;
    }

    public void setAddFriendPrice(int addFriendPrice) {
        this.addFriendPrice = addFriendPrice;
    }

    /**
     * The setter name drops the is prefix but still writes the isAudit field.
     */
    public void setAudit(boolean audit) {
        isAudit = audit;
    }

    public void setCannotReceiveMsg(int cannotReceiveMsg) {
        this.cannotReceiveMsg = cannotReceiveMsg;
    }

    public void setChatPageRemind(String chatPageRemind) {
        this.chatPageRemind = chatPageRemind;
    }

    public void setFriendApplySwitch(int friendApplySwitch) {
        this.friendApplySwitch = friendApplySwitch;
    }

    public void setGreetSwitch(int greetSwitch) {
        this.greetSwitch = greetSwitch;
    }

    public void setNoDisturbSwitch(int noDisturbSwitch) {
        this.noDisturbSwitch = noDisturbSwitch;
    }

    public void setRedpackSwitch(int redpackSwitch) {
        this.redpackSwitch = redpackSwitch;
    }

    public void setRegisterMaxAge(int registerMaxAge) {
        this.registerMaxAge = registerMaxAge;
    }

    public void setUpdateSexSwitch(int updateSexSwitch) {
        this.updateSexSwitch = updateSexSwitch;
    }

    public void setVoiceChatSwitch(int voiceChatSwitch) {
        this.voiceChatSwitch = voiceChatSwitch;
    }

    public void setWaiterUrl(String waiterUrl) {
        this.waiterUrl = waiterUrl;
    }
}
