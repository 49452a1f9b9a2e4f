/*
 * Carries out the choice made in a conversation's options popup through IMUtil. It acts on the
 * UIConversation captured when the listener was created.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.im.IMUtil;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;

class ConversationOptionsListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
    final UIConversation conversation;
    final ConversationFragment fragment;

    ConversationOptionsListener(ConversationFragment conversationFragment, UIConversation uIConversation) {
        this.fragment = conversationFragment;
        this.conversation = uIConversation;
    }

    // 0: toggle pinning, 1: remove the conversation, otherwise: unpin and delete its messages
    @Override
    public void onOptionsItemClicked(int index) {
        if(index == 0) {
            // Passing the inverse of isTop lets the same item both pin and unpin, and
            // ConversationTopCallback reports the outcome.
            IMUtil.setConversationToTop(this.conversation.getConversationType(), this.conversation.getConversationTargetId(), !this.conversation.isTop(), new ConversationTopCallback(this));
        }
        else {
            if(index == 1) {
                // Removal passes no callback, so its result is never reported.
                IMUtil.removeConversation(this.conversation.getConversationTargetId(), this.conversation.getConversationType(), null);
            }
            else {
                // A pinned conversation is unpinned before its messages are deleted, so an emptied
                // conversation does not stay pinned. That unpin call also passes no callback.
                if(this.conversation.isTop()) {
                    IMUtil.setConversationToTop(this.conversation.getConversationType(), this.conversation.getConversationTargetId(), false, null);
                }

                IMUtil.deleteMessage(this.conversation.getConversationTargetId(), this.conversation.getConversationType());
            }
        }
    }
}
