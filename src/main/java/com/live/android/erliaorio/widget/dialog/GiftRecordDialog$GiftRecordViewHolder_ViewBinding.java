/*
 * Binds and releases the four views of a GiftRecordDialog.GiftRecordViewHolder. The constructor
 * looks up each view by id in the item view and stores it in the holder; unbind clears those
 * fields and drops the holder.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class GiftRecordDialog$GiftRecordViewHolder_ViewBinding implements Unbinder {
    private GiftRecordDialog.GiftRecordViewHolder target;

    public GiftRecordDialog$GiftRecordViewHolder_ViewBinding(GiftRecordDialog.GiftRecordViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.giftImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.gift_img, "field 'giftImg'", ImageView.class);
        target.giftNameTv = (TextView) Utils.findRequiredViewAsType(view, R.id.gift_name_tv, "field 'giftNameTv'", TextView.class);
        target.giftTimeTv = (TextView) Utils.findRequiredViewAsType(view, R.id.gift_time_tv, "field 'giftTimeTv'", TextView.class);
        target.charmTv = (TextView) Utils.findRequiredViewAsType(view, R.id.charm_tv, "field 'charmTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftRecordDialog.GiftRecordViewHolder holder = this.target;
        // A second unbind call lands here, because target is nulled on the first.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.giftImg = null;
        holder.giftNameTv = null;
        holder.giftTimeTv = null;
        holder.charmTv = null;
    }
}
