/*
 * Intercepts the IM kit's conversation-list events for the conversation fragment. A click on a
 * conversation or its avatar whose ID is 10001 or 10002 clears that SYSTEM conversation's unread
 * state and opens ChatSystemActivity with a type extra; other IDs are left to the kit. Long
 * presses on a conversation open the fragment's own dialog instead.
 */
package com.live.android.erliaorio.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.message.ChatSystemActivity;
import com.live.android.erliaorio.im.IMUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

class ConversationListListener implements RongIM.ConversationListBehaviorListener {

    final ConversationFragment fragment;

    ConversationListListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 会话列表界面，点击会话事件
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        //系统消息
        if(uiConversation.getConversationTargetId().equals("10001")) {
            // The conversation type is fixed to SYSTEM here, whatever type the clicked item has.
            IMUtil.clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM,"10001",null);
            Intent intent = new Intent(fragment.getActivity(), ChatSystemActivity.class);
            // ID 10001 maps to type 3002 and 10002 to 3003; onConversationPortraitClick repeats
            // this mapping, so both must be changed together.
            intent.putExtra("type",3002);
            fragment.startActivity(intent);
            // True marks the click handled; the false below hands every other ID back to the kit's
            // default handling.
            return true;
        }else if(uiConversation.getConversationTargetId().equals("10002")) {
            IMUtil.clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM,"10002",null);
            Intent intent = new Intent(fragment.getActivity(), ChatSystemActivity.class);
            intent.putExtra("type",3003);
            fragment.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        fragment.buildMultiDialog(uiConversation);
        return true; //添加true后，自定义长按弹出框
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        // Same routing as onConversationClick, but keyed on the avatar's user ID s rather than the
        // conversation's target ID.
        if(s.equals("10001")) {
            IMUtil.clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM,"10001",null);
            Intent intent = new Intent(fragment.getActivity(), ChatSystemActivity.class);
            intent.putExtra("type",3002);
            fragment.startActivity(intent);
            return true;
        }else if(s.equals("10002")){
            IMUtil.clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM,"10002",null);
            Intent intent = new Intent(fragment.getActivity(), ChatSystemActivity.class);
            intent.putExtra("type",3003);
            fragment.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }
}
