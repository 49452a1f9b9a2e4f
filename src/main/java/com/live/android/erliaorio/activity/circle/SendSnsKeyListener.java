/*
 * Lets the delete key remove a whole topic tag at once in the post editor, instead of one
 * character at a time.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.KeyEvent;
import android.view.View;

class SendSnsKeyListener implements View.OnKeyListener {
    final SendSNSActivity activity;
    SendSnsKeyListener(SendSNSActivity activity) {
        this.activity = activity;
    }
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            boolean handle = false;
            // postType holds the length of the prepended tag text. For example, tag "#art#" gives
            // 5, and delete on a 5-character text clears the tag, refreshes the flow layout and
            // resets both values to 0. Empty text with postType 0 also matches.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // 按下的如果是删除键，且内容只剩话题，则清除话题
                if (activity.etContent.getText().length() == activity.postType) {
                    activity.etContent.clearTags();
                    activity.flowLayout.onChanged();
                    activity.postType = 0;
                    activity.topicId = 0;
                    handle = true;
                }
            }

            // Returning true consumes the key so the editor does not also delete a character.
            // Otherwise the normal deletion goes ahead.
            return handle;
        }

}
