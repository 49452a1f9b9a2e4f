/*
 * Binds WithdrawRecordMonthActivity's titleTv, rv and swipeRefreshLayout fields to their layout
 * views and gives left_img a click listener that holds this binding and the activity. unbind
 * clears the fields and the listener, and calling it twice throws.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class WithdrawRecordMonthActivity_ViewBinding implements Unbinder {
    private WithdrawRecordMonthActivity target;

    private View leftImgView;

    public WithdrawRecordMonthActivity_ViewBinding(WithdrawRecordMonthActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the id is absent or the view
        // has a different type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
        leftImgView = view;
        view.setOnClickListener(new WithdrawRecordMonthClickListener(this, target));
    }

    @Override
    public void unbind() {
        WithdrawRecordMonthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any later unbind hit the "Bindings already
        // cleared." check.
        this.target = null;

        target.titleTv = null;
        target.rv = null;
        target.swipeRefreshLayout = null;

        // Detaching the click listener stops left_img from keeping the binding and activity
        // reachable after unbind.
        leftImgView.setOnClickListener(null);
        leftImgView = null;
    }
}
