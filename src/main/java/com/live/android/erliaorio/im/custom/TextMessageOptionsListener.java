/*
 * Carries out the action a user picks from the long-press popup for a text message, chosen by item
 * index: 0 copies, 1 deletes and 2 recalls. It keeps the View for a Context, the decoded
 * TextCustomMessage for its text, and the UIMessage for the SDK message.
 */
package com.live.android.erliaorio.im.custom;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;

class TextMessageOptionsListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
    final TextMessageProvider provider;
    final View view;
    final TextCustomMessage message;
    final UIMessage uiMessage;

    TextMessageOptionsListener(TextMessageProvider provider, View view, TextCustomMessage message, UIMessage uiMessage) {
        this.provider = provider;
        this.view = view;
        this.message = message;
        this.uiMessage = uiMessage;
    }

    public void onOptionsItemClicked(int which) {
        if (which == 0) {
             ClipboardManager clipboard= (ClipboardManager)view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the content string is copied, not the user info.
            clipboard.setText(this.message.getContent());
        } else if (which == 1) {
            // Deletes the message locally by its id, with no callback for the result.
            RongIM.getInstance().deleteMessages(new int[]{this.uiMessage.getMessage().getMessageId()}, null);
        }else if (which == 2) {
            // Recalling sends the whole SDK message and uses the fixed string as the push content.
            RongIM.getInstance().recallMessage(this.uiMessage.getMessage(),"对方撤回一条消息");
        }
    }
}
