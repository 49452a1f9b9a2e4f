/*
 * Read-only value holding the title, description and drawable id shown for one permission in the
 * description dialog. PermissionRequester creates these entries in its static table.
 */
package com.live.android.erliaorio.permission;

public class PermissionItem {
    private String title; //权限标题
    private String description; //权限描述
    private int iconRes; //权限图标

    public PermissionItem(int iconRes, String title, String description) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
