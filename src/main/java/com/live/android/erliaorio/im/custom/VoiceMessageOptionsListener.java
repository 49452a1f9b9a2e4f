/*
 * Reacts to the long-press popup built by VoiceMessageProvider for a voice message, where the
 * chosen item index selects the action. The view supplies a Context, and the UIMessage supplies
 * the id of the message to act on.
 */
package com.live.android.erliaorio.im.custom;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;

class VoiceMessageOptionsListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
    final VoiceMessageProvider provider;
    final View view;
    final UIMessage uiMessage;

    VoiceMessageOptionsListener(VoiceMessageProvider provider, View view, UIMessage uiMessage) {
        this.provider = provider;
        this.view = view;
        this.uiMessage = uiMessage;
    }

    public void onOptionsItemClicked(int which) {
        if (which == 0) {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        } else if (which == 1) {
            // Item 1 deletes the message from local storage by its id, with no result callback.
            RongIM.getInstance().deleteMessages(new int[]{this.uiMessage.getMessage().getMessageId()}, null);
        }
    }
}
