/*
 * Holds one daily task as Gson reads it from keys matching its fields, including the coin reward
 * in balance and a link in skipUrl.
 */
package com.live.android.erliaorio.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyTask implements Serializable{

    @SerializedName(value = "course") public String course;
    @SerializedName(value = "createTime") public String createTime;
    @SerializedName(value = "description") public String description;
    @SerializedName(value = "finishState") public int finishState;
    @SerializedName(value = "id") public int id;
    @SerializedName(value = "image") public String image;
    @SerializedName(value = "name") public String name;
    @SerializedName(value = "number") public int number;
    @SerializedName(value = "skipUrl") public String skipUrl;
    @SerializedName(value = "type") public int type;
    @SerializedName(value = "balance") public int balance;   // 完成任务得到的金币

    /**
     * Prefers course over description. With course "A" it returns "A". With course null or "" it
     * falls back to description and turns a null description into "". It therefore never returns
     * null.
     */
    public String getDesc() {
        if (!TextUtils.isEmpty(this.course)) {
            return this.course;
        } else {
            if (TextUtils.isEmpty(this.description)) {
                return "";
            } else {
                return this.description;
            }
        }
    }
}
