package com.live.android.erliaorio.activity;

import com.shehuan.nicedialog.ViewConvertListener;

/**
 * Fills FakeConversationActivity's send-picture warning dialog. Its button listeners reach the
 * screen through activity.
 */
abstract class FakeConversationWarningHolder extends ViewConvertListener {
    final FakeConversationActivity activity;

    FakeConversationWarningHolder(FakeConversationActivity activity) {
        this.activity = activity;
    }
}
