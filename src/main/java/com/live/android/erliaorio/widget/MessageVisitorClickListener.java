/*
 * Click handler that opens VisitorActivity and then sets the list view's new-visitor count to 0.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.VisitorActivity;

class MessageVisitorClickListener implements View.OnClickListener {
    final MainMessageListView messageListView;

    MessageVisitorClickListener(MainMessageListView mainMessageListView) {
        this.messageListView = mainMessageListView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(messageListView.context, VisitorActivity.class);
        messageListView.context.startActivity(intent);
        // The count is reset once startActivity returns, before the new screen appears; if
        // startActivity throws, the count stays unchanged.
        messageListView.setNewVistorNum(0);
    }
}
