/*
 * View binding for RechargeLimiterActivity. The constructor fills rv and tvJwel from the inflated
 * layout and wires left_img to a debounced listener that calls onViewClick. unbind undoes both and
 * may be called only once; a second call throws.
 */
package com.live.android.erliaorio.activity.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class RechargeLimiterActivity_ViewBinding implements Unbinder {

    private RechargeLimiterActivity target;
    private View leftImgView;

    public RechargeLimiterActivity_ViewBinding(final RechargeLimiterActivity target, View source) {
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
        target.tvJwel = Utils.findRequiredViewAsType(source, R.id.tv_jwel, "field 'tvJwel'", TextView.class);
        // The description names the method that needs this view; it appears in the error if
        // left_img is absent.
        View view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
        this.leftImgView = view;
        view.setOnClickListener(new LeftImgClickListener(this, target));
    }

    @Override
    public void unbind() {
        RechargeLimiterActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rv = null;
            target.tvJwel = null;
            // Removing the listener drops the view's reference to the listener, which holds this
            // binding and the activity.
            this.leftImgView.setOnClickListener(null);
            this.leftImgView = null;
        }
    }
}
