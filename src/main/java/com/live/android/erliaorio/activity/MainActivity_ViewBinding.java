/*
 * Fills MainActivity's bottom navigation, view pager and floating chat frame from the layout by
 * id, and routes clicks on the chat frame through MainViewClickBinding. Each lookup fails
 * immediately if the id is missing or the view has another type. unbind clears the three fields
 * and the chat frame's listener, and throws on any later call.
 */
package com.live.android.erliaorio.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.MoveFrameLayout;
import com.live.android.erliaorio.widget.nav.BottomNavigationViewEx;
import com.live.android.yy.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View flChatView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", BottomNavigationViewEx.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        // The chat frame is both a field and a click target, so one lookup feeds both the cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.fl_chat, "field 'flChat' and method 'onViewClick'");
        target.flChat = Utils.castView(view, R.id.fl_chat, "field 'flChat'", MoveFrameLayout.class);
        flChatView = view;
        view.setOnClickListener(new MainViewClickBinding(this,target));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNav = null;
        target.pager = null;
        target.flChat = null;

        flChatView.setOnClickListener(null);
        flChatView = null;
    }
}
