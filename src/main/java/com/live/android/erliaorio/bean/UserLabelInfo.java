package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A user label (JSON keys id, name), chosen at sign-up or when rating a call.
 */
public class UserLabelInfo implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
