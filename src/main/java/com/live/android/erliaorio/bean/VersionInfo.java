/*
 * Serializable update description with read-only access: it has no setters or constructor
 * arguments, so its fields are filled only by reflection or deserialization, and just three of
 * them have getters.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private String updateName;
    private String downloadUrl;
    private int versionCode;
    private String updateTime;
    private String updateInfo;
    // 1为强制更新，0为选择更新，2为不更新
    private int required;
    public String getDownloadUrl() {
        return downloadUrl;
    }
    public int getRequired() {
        return required;
    }
    public String getUpdateInfo() {
        return updateInfo;
    }
}
