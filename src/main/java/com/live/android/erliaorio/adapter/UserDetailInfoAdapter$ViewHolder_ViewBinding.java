/*
 * Binds the name and value TextViews of one UserDetailInfoAdapter.ViewHolder row by id through
 * ButterKnife, failing if either id is missing or not a TextView. unbind may run once: it clears
 * the target reference, then nulls both fields, and a second call throws.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class UserDetailInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserDetailInfoAdapter.ViewHolder target;

    public UserDetailInfoAdapter$ViewHolder_ViewBinding(UserDetailInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.infoNameTv = Utils.findRequiredViewAsType(source, R.id.info_name_tv, "field 'infoNameTv'", TextView.class);
        target.infoValueTv = Utils.findRequiredViewAsType(source, R.id.info_value_tv, "field 'infoValueTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UserDetailInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoNameTv = null;
        target.infoValueTv = null;
    }
}
