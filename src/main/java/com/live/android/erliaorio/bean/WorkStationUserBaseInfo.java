/*
 * Serializable bean of profile text and image strings for a workstation user: about text, head,
 * name, a selfie and an example selfie, two mask titles and an int mask value. Every field has a
 * plain getter and setter, and there is no other logic.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class WorkStationUserBaseInfo implements Serializable {
    private String about;
    /**
     * Held apart from selfie, so the two images are set and read independently.
     */
    private String exampleSelfie;

    private String head;
    private String maskTitle;
    private String maskTitle2;
    private String name;
    private String selfie;
    /**
     * An int that reads 0 until setMask is called, unlike the string fields, which read null.
     */
    private int mask;

    public String getAbout() {
        return about;
    }

    public String getExampleSelfie() {
        return exampleSelfie;
    }

    public String getHead() {
        return head;
    }

    public String getMaskTitle() {
        return maskTitle;
    }

    public String getMaskTitle2() {
        return maskTitle2;
    }

    public String getName() {
        return name;
    }

    public String getSelfie() {
        return selfie;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setExampleSelfie(String exampleSelfie) {
        this.exampleSelfie = exampleSelfie;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMaskTitle(String maskTitle) {
        this.maskTitle = maskTitle;
    }

    public void setMaskTitle2(String maskTitle2) {
        this.maskTitle2 = maskTitle2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }
}
