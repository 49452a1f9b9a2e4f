/*
 * Binds four view fields of FriendAskListActivity and attaches a click listener to left_img,
 * keeping that view so unbind can detach the listener; unbind throws if it is called twice, clears
 * the target, and nulls the fields.
 */
package com.live.android.erliaorio.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.live.android.yy.R;

public class FriendAskListActivity_ViewBinding implements Unbinder {
    private FriendAskListActivity target;

    private View viewLeftImg;

    public FriendAskListActivity_ViewBinding(final FriendAskListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", LoadMoreRecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // left_img has no activity field here, and the description names only onViewClick, so
        // viewLeftImg is the only reference to it.
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
        viewLeftImg = view;
        view.setOnClickListener(new FriendAskListClickListener(this, target));
    }

    @Override
    public void unbind() {
        FriendAskListActivity target = this.target;
        // The target being null means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.llEmpty = null;

        viewLeftImg.setOnClickListener(null);
        viewLeftImg = null;
    }
}
