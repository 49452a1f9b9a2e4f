/*
 * Connects the content layout and the gift text field of ChannelChatAdapter.GiftViewHolder to the
 * views of one gift message row, looked up by id. unbind releases them again.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class ChannelChatAdapter$GiftViewHolder_ViewBinding implements Unbinder {
    private ChannelChatAdapter.GiftViewHolder target;

    public ChannelChatAdapter$GiftViewHolder_ViewBinding(ChannelChatAdapter.GiftViewHolder target,
            View source) {
        this.target = target;

        // A missing id or wrong view type in item_channel_sys_gift makes these lookups throw.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvSysGift = Utils.findRequiredViewAsType(source, R.id.tv_sys_gift, "field 'tvSysGift'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelChatAdapter.GiftViewHolder target = this.target;
        // Clearing the target first means only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.tvSysGift = null;
    }
}
