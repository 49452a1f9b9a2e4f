/*
 * Click listener that does nothing on tap; it only holds the ChatSystemAdapter passed in.
 */
package com.live.android.erliaorio.adapter.message;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener(ChatSystemAdapter paramChatSystemAdapter) {
        this.adapter = paramChatSystemAdapter;
    }

    final ChatSystemAdapter adapter;

    @Override
    public void onClick(View paramView) {
    }
}
