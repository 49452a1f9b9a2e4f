/*
 * Binds the title, list and refresh views of UserGiftListActivity from a layout root, and clears
 * them in unbind(). The left_img view is not stored on the activity. It only gets a debounced
 * listener calling the no-argument onViewClicked(), which finishes the activity. The view is kept
 * in viewLeftImg so unbind() can detach that listener.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class UserGiftListActivity_ViewBinding implements Unbinder {
    private UserGiftListActivity target;
    private View viewLeftImg;

    public UserGiftListActivity_ViewBinding(final UserGiftListActivity userGiftListActivity, View view) {
        this.target = userGiftListActivity;
        userGiftListActivity.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        userGiftListActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        userGiftListActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The description names only the method, because no activity field is assigned. A missing
        // left_img id still makes binding fail.
        View leftImgView = Utils.findRequiredView(view, R.id.left_img, "method 'onViewClicked'");
        this.viewLeftImg = leftImgView;
        leftImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userGiftListActivity.onViewClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        UserGiftListActivity userGiftListActivity = this.target;
        if (userGiftListActivity != null) {
            this.target = null;
            userGiftListActivity.titleTv = null;
            userGiftListActivity.rv = null;
            userGiftListActivity.swipeRefreshLayout = null;
            this.viewLeftImg.setOnClickListener(null);
            this.viewLeftImg = null;
            return;
        }
        // Thrown on a second unbind(), once target has already been nulled.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
