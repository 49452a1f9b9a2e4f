/*
 * Butter Knife binding for the detail screen's header holder: the constructor finds the ngl_images
 * grid in the item view and stores it in mNglContent, and unbind clears it. unbind may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.live.android.yy.R;

public class CircleDetailActivity$CircleDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private CircleDetailActivity.CircleDetailAdapter.HeaderViewHolder target;

    public CircleDetailActivity$CircleDetailAdapter$HeaderViewHolder_ViewBinding(CircleDetailActivity.CircleDetailAdapter.HeaderViewHolder obj, View view) {
        this.target = obj;
        obj.mNglContent = Utils.findRequiredViewAsType(view, R.id.ngl_images, "field 'mNglContent'", NineGridImageView.class);
    }

    @Override
    public void unbind() {
        CircleDetailActivity.CircleDetailAdapter.HeaderViewHolder obj = this.target;
        if (obj == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            obj.mNglContent = null;
        }
    }
}
