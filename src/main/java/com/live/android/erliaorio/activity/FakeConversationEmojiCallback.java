/*
 * Connects the ScrollFaceOperationChat emoji panel to FakeConversationActivity's message box.
 * Delete presses backspace in messageEt, and choosing a face inserts the text that faceUtil maps
 * from the two indices.
 */
package com.live.android.erliaorio.activity;

import android.view.KeyEvent;

import com.live.android.erliaorio.widget.ScrollFaceOperationChat;

class FakeConversationEmojiCallback implements ScrollFaceOperationChat.EmojiSettingCallback{
    final FakeConversationActivity activity;

    FakeConversationEmojiCallback(FakeConversationActivity fakeConversationActivity) {
        activity = fakeConversationActivity;
    }

    @Override
    public void deleteFaceImage() {
        // Only a key-down of KEYCODE_DEL is dispatched, which the EditText handles like a
        // backspace press.
        activity.messageEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public void setFace(int i, int i2) {
        activity.insertEmoji(activity.faceUtil.getFaceText(i, i2));
    }
}
