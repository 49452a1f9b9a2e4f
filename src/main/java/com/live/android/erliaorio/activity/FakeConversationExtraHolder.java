package com.live.android.erliaorio.activity;

import com.shehuan.nicedialog.ViewConvertListener;

/**
 * Fills FakeConversationActivity's call-options dialog. Its button listeners reach the screen
 * through activity.
 */
abstract class FakeConversationExtraHolder extends ViewConvertListener {
    final FakeConversationActivity activity;

    FakeConversationExtraHolder(FakeConversationActivity activity) {
        this.activity = activity;
    }
}
