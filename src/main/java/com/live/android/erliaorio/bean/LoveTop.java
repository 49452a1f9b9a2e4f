/*
 * Models a response that holds a hint text and one gift-message record, read from the JSON keys
 * hint and sendGiftMsgInfo. The nested record is a separate class whose fields also carry
 * @SerializedName keys, and LoveTop only stores and returns it.
 */
package com.live.android.erliaorio.bean;

import com.google.gson.annotations.SerializedName;

public class LoveTop {

    @SerializedName("hint")
    private String hint;
    /**
     * This field has no initializer, so it stays null when the JSON has no sendGiftMsgInfo key,
     * and callers must check for null before using it.
     */
    @SerializedName("sendGiftMsgInfo")
    private SendGiftMsgInfoDTO sendGiftMsgInfo;

    public String getHint() {
        return hint;
    }

    public SendGiftMsgInfoDTO getSendGiftMsgInfo() {
        return sendGiftMsgInfo;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSendGiftMsgInfo(SendGiftMsgInfoDTO sendGiftMsgInfo) {
        this.sendGiftMsgInfo = sendGiftMsgInfo;
    }

    /**
     * The class is declared static so Gson can create it without an enclosing LoveTop instance; a
     * non-static inner class would need that outer reference to be constructed.
     */
    public static class SendGiftMsgInfoDTO {

        @SerializedName("fromUserName")
        private String fromUserName;
        @SerializedName("topStatus")
        private int topStatus;
        @SerializedName("fromUserHead")
        private String fromUserHead;
        @SerializedName("giftName")
        private String giftName;
        @SerializedName("giftImage")
        private String giftImage;
        /**
         * createTime is a String here, unlike the long createTime of GiftMessageInfo. Gson's
         * string reading also accepts a JSON number and keeps its text, so 1700 arrives as "1700".
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("toUserName")
        private String toUserName;
        @SerializedName("toUserHead")
        private String toUserHead;

        public String getFromUserName() {
            return fromUserName;
        }

        public int getTopStatus() {
            return topStatus;
        }

        public String getFromUserHead() {
            return fromUserHead;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftImage() {
            return giftImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getToUserHead() {
            return toUserHead;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public void setTopStatus(int topStatus) {
            this.topStatus = topStatus;
        }

        public void setFromUserHead(String fromUserHead) {
            this.fromUserHead = fromUserHead;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftImage(String giftImage) {
            this.giftImage = giftImage;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setToUserHead(String toUserHead) {
            this.toUserHead = toUserHead;
        }
    }
}
