/*
 * Holds an intimacy value with a hint and formats the value for display.
 */
package com.live.android.erliaorio.bean;

public class IntimacyInfo {

    private String hint;
    private float intimacy;

    public String getHint() {
        return hint;
    }

    public float getIntimacy() {
        return intimacy;
    }

    /**
     * Appends "°c" to the float's Java text form, so 37f shows as "37.0°c" and 36.5f shows as
     * "36.5°c".
     */
    public String getIntimacyText() {
        return intimacy + "°c";
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIntimacy(float intimacy) {
        this.intimacy = intimacy;
    }
}
