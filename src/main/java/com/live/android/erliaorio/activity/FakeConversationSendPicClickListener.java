/*
 * Passes a click on a view wired by FakeConversationActivity_ViewBinding to
 * FakeConversationActivity.onViewClicked. The call listener uses the same handler, so only the
 * view argument tells the two clicks apart.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FakeConversationSendPicClickListener extends DebouncingOnClickListener {

    final FakeConversationActivity_ViewBinding binding;

    final FakeConversationActivity activity;

    FakeConversationSendPicClickListener(FakeConversationActivity_ViewBinding binding, FakeConversationActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }

}
