package com.faceunity.entity;

/**
 * Stand-in for FaceUnity's filter entry (com.faceunity.entity.Filter): a colour filter's name, its
 * preview icon, its shown description and its type.
 */
public class Filter {
    private final String name;
    private final int iconId;
    private final String description;
    private final int type;

    public Filter(String name, int iconId, String description, int type) {
        this.name = name;
        this.iconId = iconId;
        this.description = description;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
