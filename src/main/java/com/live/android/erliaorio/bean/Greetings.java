/*
 * Groups the text and voice greeting lists read from the JSON keys textGreetings and
 * voiceGreetings.
 */
package com.live.android.erliaorio.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Greetings implements Serializable {

    /**
     * Neither list has an initializer, so after deserialization a list is null when its key is
     * missing from the JSON, and callers must check before iterating.
     */
    @SerializedName("textGreetings")
    private List<Greeting> textGreetingList;

    @SerializedName("voiceGreetings")
    private List<Greeting> voiceGreetingList;

    public List<Greeting> getTextGreetingList() {
        return textGreetingList;
    }

    public List<Greeting> getVoiceGreetingList() {
        return voiceGreetingList;
    }

    public void setTextGreetingList(List<Greeting> textGreetingList) {
        this.textGreetingList = textGreetingList;
    }

    public void setVoiceGreetingList(List<Greeting> voiceGreetingList) {
        this.voiceGreetingList = voiceGreetingList;
    }
}
