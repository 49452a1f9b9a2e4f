/*
 * View binding for one limiter list row. The constructor finds the three price text views in the
 * row view and assigns them to the holder. unbind clears them again.
 */
package com.live.android.erliaorio.activity.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class RechargeLimiterActivity$RechargeLimiterAdapter$RechargeLimiterViewHolder_ViewBinding implements Unbinder {

    private RechargeLimiterActivity.RechargeLimiterAdapter.RechargeLimiterViewHolder viewHolder;

    public RechargeLimiterActivity$RechargeLimiterAdapter$RechargeLimiterViewHolder_ViewBinding(RechargeLimiterActivity.RechargeLimiterAdapter.RechargeLimiterViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        viewHolder.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        viewHolder.tvExtraDiamond = Utils.findRequiredViewAsType(source, R.id.tv_extra_diamond, "field 'tvExtraDiamond'", TextView.class);
        viewHolder.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargeLimiterActivity.RechargeLimiterAdapter.RechargeLimiterViewHolder target = this.viewHolder;
        // A second unbind throws, because the first one sets viewHolder to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.viewHolder = null;
            target.tvOriginPrice = null;
            target.tvExtraDiamond = null;
            target.tvPrice = null;
        }
    }
}
