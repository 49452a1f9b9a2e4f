package com.umeng.vt.vismode.event;

import org.json.JSONObject;

/**
 * Stand-in for a Umeng visual-tracking event binding (com.umeng.vt.vismode.event): one tracked
 * event of a page, as configured.
 */
public class EventBinding {
    final JSONObject config;

    EventBinding(JSONObject config) {
        this.config = config;
    }
}
