/*
 * Connects the single text field of ChannelChatAdapter.NormalViewHolder to its view in a normal
 * system-message row. unbind clears it again.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class ChannelChatAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private ChannelChatAdapter.NormalViewHolder target;

    public ChannelChatAdapter$NormalViewHolder_ViewBinding(ChannelChatAdapter.NormalViewHolder target,
            View source) {
        this.target = target;

        // Throws if tv_sys_normal is missing from the row or isn't a TextView.
        target.tvSysNormal = Utils.findRequiredViewAsType(source, R.id.tv_sys_normal, "field 'tvSysNormal'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelChatAdapter.NormalViewHolder target = this.target;
        // A second unbind throws, because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSysNormal = null;
    }
}
