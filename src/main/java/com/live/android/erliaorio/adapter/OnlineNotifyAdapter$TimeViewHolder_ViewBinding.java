/*
 * Binds the single add-time TextView of an OnlineNotifyAdapter.TimeViewHolder by id through
 * ButterKnife and clears it on unbind.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class OnlineNotifyAdapter$TimeViewHolder_ViewBinding implements Unbinder {
    private OnlineNotifyAdapter.TimeViewHolder target;

    public OnlineNotifyAdapter$TimeViewHolder_ViewBinding(OnlineNotifyAdapter.TimeViewHolder target, View source) {
        this.target = target;

        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineNotifyAdapter.TimeViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddTime = null;
    }
}
