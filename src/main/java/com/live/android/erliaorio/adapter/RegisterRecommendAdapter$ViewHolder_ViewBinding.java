/*
 * Binds the head image, tick image and name text of one RegisterRecommendAdapter.ViewHolder row by
 * id through ButterKnife. Each lookup fails if its id is missing or of another class; unbind may
 * run once and nulls the three fields.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class RegisterRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RegisterRecommendAdapter.ViewHolder target;

    public RegisterRecommendAdapter$ViewHolder_ViewBinding(RegisterRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.tickImg = Utils.findRequiredViewAsType(source, R.id.tick_img, "field 'tickImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterRecommendAdapter.ViewHolder target = this.target;
        // The target reference is cleared before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.tickImg = null;
        target.nameTv = null;
    }
}
