package com.live.android.erliaorio.bean;

/**
 * A question and its answer on the customer service screen.
 */
public class KefuBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
