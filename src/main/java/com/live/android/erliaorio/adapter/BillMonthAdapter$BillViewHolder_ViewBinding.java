/*
 * Connects the five view fields of BillMonthAdapter.BillViewHolder to the views of one bill row,
 * looked up by id, and clears them again when unbind is called. The ButterKnife.bind call in the
 * holder's constructor is what creates this binder.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class BillMonthAdapter$BillViewHolder_ViewBinding implements Unbinder {
    private BillMonthAdapter.BillViewHolder target;

    public BillMonthAdapter$BillViewHolder_ViewBinding(BillMonthAdapter.BillViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the row layout or has the wrong
        // view type, and names the field in the message.
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.decTv = Utils.findRequiredViewAsType(source, R.id.dec_tv, "field 'decTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        BillMonthAdapter.BillViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImg = null;
        target.nameTv = null;
        target.decTv = null;
        target.timeTv = null;
        target.numberTv = null;
    }
}
