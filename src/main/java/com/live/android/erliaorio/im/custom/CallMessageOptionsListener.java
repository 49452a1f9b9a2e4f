/*
 * Handles a choice made in the options popup for a call message by deleting that message locally
 * through RongIM, using the message id held in the UIMessage.
 */
package com.live.android.erliaorio.im.custom;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;

class CallMessageOptionsListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
    final CallMessageProvider provider;

    final UIMessage uiMessage;

    CallMessageOptionsListener(CallMessageProvider provider,UIMessage uiMessage) {
        this.provider = provider;
        this.uiMessage = uiMessage;
    }

    /**
     * The item index is not checked, so every item deletes; the null callback means the outcome is
     * not reported back.
     */
    public void onOptionsItemClicked(int which) {
        RongIM.getInstance().deleteMessages(new int[]{this.uiMessage.getMessage().getMessageId()}, null);
    }
}
