/*
 * Takes the loaded IM conversation list and stores it on the fragment. It then sends the target
 * ids of at most the first 50 conversations to the online-status API, through a GreetingRequest
 * tagged 2050. A null or empty list or a load error sends nothing.
 */
package com.live.android.erliaorio.fragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.json.JSONArray;

import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.GreetingRequest;

class ConversationListLoadCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    final ConversationFragment fragment;

    ConversationListLoadCallback(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> list) {
        if (list == null) return;
        if (list.size() == 0) return;

        // The whole list is kept, not just the queried part. With 120 conversations,
        // conversationList holds all 120, while uids carries only entries 0 to 49.
        fragment.conversationList = list;
        // Only the target ids of the first 50 conversations are sent
        JSONArray array = new JSONArray();
        if (list.size() <= 50) {
            for (Conversation c : list) {
                array.put(c.getTargetId());
            }
        } else {
            for (int i = 0; i < 50; i++) {
                array.put(list.get(i).getTargetId());
            }
        }

        GreetingRequest callback = new GreetingRequest(fragment, ApiUrls.onlineStatusUrl, 2050);
        callback.putParam("uids", array);
        callback.send();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
