/*
 * Connects the time, value and content-layout fields of BillTotalAdapter.BillViewHolder to the
 * views of one monthly-total row, looked up by id. unbind clears them again.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class BillTotalAdapter$BillViewHolder_ViewBinding implements Unbinder {
    private BillTotalAdapter.BillViewHolder target;

    public BillTotalAdapter$BillViewHolder_ViewBinding(BillTotalAdapter.BillViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong view type.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
        target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BillTotalAdapter.BillViewHolder target = this.target;
        // Nulling the target first makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.valueTv = null;
        target.content_ll = null;
    }
}
