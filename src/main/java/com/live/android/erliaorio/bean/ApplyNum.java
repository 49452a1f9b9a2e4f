package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * Counts for the contact tab (JSON key newOnlineNum: users who came online since the last look).
 */
public class ApplyNum implements Serializable {

    private int newOnlineNum;

    public int getNewOnlineNum() {
        return newOnlineNum;
    }
}
