package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

/**
 * Binds the activity's title, list and refresh views, and routes clicks on title_right_tv and
 * left_img to onViewClicked.
 */
public class BlackListActivity_ViewBinding implements Unbinder {
    private BlackListActivity target;

    /**
     * Kept only so unbind can detach the listener again.
     */
    private View titleRightClickView;

    private View leftImgClickView;

    public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        titleRightClickView = view;
        // DebouncingOnClickListener lets a rapid double tap reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
        leftImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        // Unbinding is one-shot; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.titleRightTv = null;
        target.rv = null;
        target.swipeRefreshLayout = null;

        // Clearing the listeners stops the views from calling into the activity after unbind.
        titleRightClickView.setOnClickListener(null);
        titleRightClickView = null;
        leftImgClickView.setOnClickListener(null);
        leftImgClickView = null;
    }
}
