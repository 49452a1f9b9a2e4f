/*
 * Connects the title and content text fields of ChannelChatAdapter.TextViewHolder to the views of
 * one text message row. unbind clears them again.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class ChannelChatAdapter$TextViewHolder_ViewBinding implements Unbinder {
    private ChannelChatAdapter.TextViewHolder target;

    public ChannelChatAdapter$TextViewHolder_ViewBinding(ChannelChatAdapter.TextViewHolder target,
            View source) {
        this.target = target;

        // Both lookups throw if the row layout lacks the id or holds another view type there.
        target.tvSysMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_title, "field 'tvSysMsgTitle'", TextView.class);
        target.tvSysMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_content, "field 'tvSysMsgContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelChatAdapter.TextViewHolder target = this.target;
        // The target is nulled before the fields, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSysMsgTitle = null;
        target.tvSysMsgContent = null;
    }
}
