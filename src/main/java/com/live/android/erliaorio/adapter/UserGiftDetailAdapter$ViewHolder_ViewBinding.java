/*
 * Fills the three view fields of a UserGiftDetailAdapter.ViewHolder from its item layout and
 * clears them again on unbind. The constructor looks each view up by id and casts it to the
 * field's type; ButterKnife's findRequiredViewAsType fails with a message naming the field if the
 * layout lacks that view.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class UserGiftDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserGiftDetailAdapter.ViewHolder target;

    public UserGiftDetailAdapter$ViewHolder_ViewBinding(UserGiftDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.giftImg = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'giftImg'", ImageView.class);
        target.giftCountTv = Utils.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'giftCountTv'", TextView.class);
        target.giftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'giftNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UserGiftDetailAdapter.ViewHolder target = this.target;
        // Unbinding a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftImg = null;
        target.giftCountTv = null;
        target.giftNameTv = null;
    }
}
