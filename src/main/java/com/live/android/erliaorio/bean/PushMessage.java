/*
 * Gson-mapped push record with a numeric iQType and a nested User. Both levels have static helpers
 * that parse a JSON array into a typed list, using the token types PushMessageListToken and
 * PushUserListToken. User is a static nested class, so it can be built and parsed on its own,
 * without a PushMessage.
 */
package com.live.android.erliaorio.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class PushMessage implements Serializable {
    /**
     * Gson needs the token's type to build PushMessage elements, including each nested User. Null
     * or empty input gives null, and malformed JSON throws JsonSyntaxException.
     */
    public static List<PushMessage> arrayPushMessageFromData(String data) {
        Type type = (new PushMessageListToken()).getType();
        return (List<PushMessage>) (new Gson()).fromJson(data, type);
    }

    /**
     * Bound to the exact key iQType. Renaming the field keeps the mapping, but changing the key's
     * spelling breaks it.
     */
    @SerializedName("iQType")
    private int iQType;
    @SerializedName("user")
    private User user;

    public int getIQType() {
        return this.iQType;
    }

    public User getUser() {
        return this.user;
    }

    public void setIQType(int iQType) {
        this.iQType = iQType;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Static nested class, so it holds no reference to an outer PushMessage and can be serialized
     * on its own.
     */
    public static class User implements Serializable {
        /**
         * Same parsing pattern as the outer helper, but for a top-level JSON array of users.
         */
        public static List<User> arrayUserFromData(String data) {
            Type type = (new PushUserListToken()).getType();
            return (List<User>) (new Gson()).fromJson(data, type);
        }

        @SerializedName("appId")
        private String appId;
        @SerializedName("gender")
        private int gender;
        @SerializedName("head")
        private String head;
        @SerializedName("name")
        private String name;

        @SerializedName("ns")
        private String ns;
        /**
         * uid and uuid are both ints, so Gson cannot read a value outside the int range into them.
         */
        @SerializedName("uid")
        private int uid;
        @SerializedName("uuid")
        private int uuid;

        public String getAppId() {
            return this.appId;
        }

        public int getGender() {
            return this.gender;
        }

        public String getHead() {
            return this.head;
        }

        public String getName() {
            return this.name;
        }

        public String getNs() {
            return this.ns;
        }

        public int getUid() {
            return this.uid;
        }

        public int getUuid() {
            return this.uuid;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNs(String ns) {
            this.ns = ns;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }
    }
}
