/*
 * Called back once an image inside a chat message finishes loading. It refreshes the whole channel
 * chat list so the rows are bound again with that image.
 */
package com.live.android.erliaorio.adapter;

import com.live.android.erliaorio.utils.URLImageParser;

class ChannelChatLoadListener implements URLImageParser.LoadSuccessListener {
    final ChannelChatAdapter adapter;

    ChannelChatLoadListener(ChannelChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loadSuccess() {
        adapter.notifyDataSetChanged();
    }
}
