/*
 * Gson-mapped photo record with an id, a picture string, a high-definition picture string, a type
 * and a uid. It also has a static helper that parses a JSON array into a list of these records.
 * The SerializedName keys are the same as the field names.
 */
package com.live.android.erliaorio.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class Photo implements Serializable {
    /**
     * Uses the type from PhotoListToken so Gson knows the list's element type, and creates a new
     * Gson on every call. Gson returns null for null or empty input, and throws
     * JsonSyntaxException for malformed JSON.
     */
    public static List<Photo> arrayPhotoFromData(String data) {
        Type type = (new PhotoListToken()).getType();
        return (List<Photo>) (new Gson()).fromJson(data, type);
    }

    @SerializedName("id")
    private int id;
    @SerializedName("pic")
    private String pic;

    @SerializedName("picHD")
    private String picHD;

    @SerializedName("type")
    private int type;

    /**
     * Declared as int, so a JSON uid beyond the int range cannot be read into this field.
     */
    @SerializedName("uid")
    private int uid;

    public int getId() {
        return this.id;
    }

    public String getPic() {
        return this.pic;
    }

    public String getPicHD() {
        return this.picHD;
    }

    public int getType() {
        return this.type;
    }

    public int getUid() {
        return this.uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicHD(String picHD) {
        this.picHD = picHD;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
