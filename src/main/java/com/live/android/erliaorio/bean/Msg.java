package com.live.android.erliaorio.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list loaded from the local message store on a background thread and handed to
 * the message list's handler: one MessageInfo per conversation, newest first.
 */
public class Msg {

    private List<MessageInfo> messageList = new ArrayList<>();

    public List<MessageInfo> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageInfo> messageList) {
        this.messageList = messageList;
    }
}
