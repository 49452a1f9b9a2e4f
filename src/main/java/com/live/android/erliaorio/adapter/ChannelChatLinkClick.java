/*
 * Handles a tap on a link inside a channel chat message. When the tapped url is non-empty and
 * starts with the fixed in-app scheme prefix, it opens the screen named by the message entity's
 * jump URL; any other url is ignored.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.ChannelMsgEntity;
import com.live.android.erliaorio.utils.JumpActivityUtils;
import com.live.android.erliaorio.utils.StringUtils;

class ChannelChatLinkClick implements View.OnClickListener {
    final ChannelChatAdapter adapter;
    final String url;
    final ChannelMsgEntity entity;

    ChannelChatLinkClick(ChannelChatAdapter adapter, String url, ChannelMsgEntity entity) {
        this.adapter = adapter;
        this.url = url;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isNoEmpty(url) && url.startsWith("hualove://")) {
            new JumpActivityUtils(adapter.activity).jumpToOtherActivity(entity.getJumpUrl());
        }
    }
}
