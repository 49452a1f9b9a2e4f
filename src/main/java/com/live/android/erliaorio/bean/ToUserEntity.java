package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * The receiver of a room gift (JSON key name).
 */
public class ToUserEntity implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
