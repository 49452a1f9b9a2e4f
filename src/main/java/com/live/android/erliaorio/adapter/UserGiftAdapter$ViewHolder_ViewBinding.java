/*
 * Binds the gift image and gift count text of one UserGiftAdapter.ViewHolder row by id through
 * ButterKnife, failing if either is missing or of another class. unbind clears the target
 * reference first, so a second call throws, and then nulls both fields.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class UserGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserGiftAdapter.ViewHolder target;

    public UserGiftAdapter$ViewHolder_ViewBinding(UserGiftAdapter.ViewHolder target, View source) {
        this.target = target;

        target.giftImg = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'giftImg'", ImageView.class);
        target.giftCountTv = Utils.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'giftCountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UserGiftAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftImg = null;
        target.giftCountTv = null;
    }
}
