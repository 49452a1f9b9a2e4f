package com.live.android.erliaorio.bean;

import java.io.Serializable;

/**
 * A step of the host work station's checklist (JSON keys location, state, text). state 2 means
 * done; location is the deep link that opens the step.
 */
public class WorkStationStages implements Serializable {

    private String location;
    private int state;
    private String text;

    public String getLocation() {
        return location;
    }

    public int getState() {
        return state;
    }

    public String getText() {
        return text;
    }
}
