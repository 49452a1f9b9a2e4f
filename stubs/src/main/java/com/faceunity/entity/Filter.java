package com.faceunity.entity;

/**
 * Stand-in for FaceUnity's filter entry (com.faceunity.entity.Filter): a named colour filter.
 */
public class Filter {
    private final String name;

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
