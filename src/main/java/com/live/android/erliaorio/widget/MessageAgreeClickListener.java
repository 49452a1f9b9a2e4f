/*
 * Click handler that opens AgreeActivity through its start helper, with the message list view's
 * context and the argument 2.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.activity.AgreeActivity;

class MessageAgreeClickListener implements View.OnClickListener {
    final MainMessageListView messageListView;

    MessageAgreeClickListener(MainMessageListView mainMessageListView) {
        this.messageListView = mainMessageListView;
    }

    @Override
    public void onClick(View v) {
        AgreeActivity.start(messageListView.context, 2);
    }
}
