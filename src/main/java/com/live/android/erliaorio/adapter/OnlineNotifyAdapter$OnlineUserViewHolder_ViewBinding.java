/*
 * Connects an OnlineNotifyAdapter.OnlineUserViewHolder to the views of one inflated row through
 * ButterKnife, then releases them again. The constructor looks up five required views in the
 * source view by id and stores them in the holder's fields; unbind, allowed once, drops the holder
 * reference and nulls those same fields.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OnlineNotifyAdapter$OnlineUserViewHolder_ViewBinding implements Unbinder {
    private OnlineNotifyAdapter.OnlineUserViewHolder target;

    public OnlineNotifyAdapter$OnlineUserViewHolder_ViewBinding(OnlineNotifyAdapter.OnlineUserViewHolder target,
                                                                View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
        target.tvGenderAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvGenderAge'", TextView.class);
        target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineNotifyAdapter.OnlineUserViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civAvatar = null;
        target.tvUsername = null;
        target.tvAbout = null;
        target.tvGenderAge = null;
        target.tvAddTime = null;
    }
}
