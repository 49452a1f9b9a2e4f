/*
 * Binds the five views of a call-record row to the fields of CallRecordListView.FollowViewHolder
 * by resource id, and clears them again on unbind. FollowViewHolder's constructor reaches it
 * through ButterKnife.bind.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class CallRecordListView$FollowViewHolder_ViewBinding implements Unbinder {
    private CallRecordListView.FollowViewHolder target;

    public CallRecordListView$FollowViewHolder_ViewBinding(CallRecordListView.FollowViewHolder target, View source) {
        this.target = target;
        // Each lookup finds the id in source and casts the view to the given type; a missing id
        // throws, and the message names the field.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CallRecordListView.FollowViewHolder target = this.target;
        // A second unbind finds target already null and throws; otherwise the target is detached
        // first and every bound field is set to null so the views can be released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.headImg = null;
            target.nameTv = null;
            target.time_tv = null;
            target.content_tv = null;
            target.content_ll = null;
        }
    }
}
