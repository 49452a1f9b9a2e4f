/*
 * Ties the cover holder to its layout for ButterKnife. The constructor finds cover_img in the
 * given view and stores it in coverImg, and unbind clears it again.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class UserInfoEditActivity$CoverViewHolder_ViewBinding implements Unbinder {
    private UserInfoEditActivity.CoverViewHolder target;

    public UserInfoEditActivity$CoverViewHolder_ViewBinding(UserInfoEditActivity.CoverViewHolder target, View source) {
        this.target = target;
        target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserInfoEditActivity.CoverViewHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.coverImg = null;
    }
}
