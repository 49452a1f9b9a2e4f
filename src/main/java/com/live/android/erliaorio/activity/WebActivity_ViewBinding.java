/*
 * Binds WebActivity views from a root view. It fills the flContaienr and tvTitle fields and
 * attaches debounced listeners on left_img and refresh_img that call onViewClick with the clicked
 * view. The clickable views are kept so unbind can detach their listeners, and the target is kept
 * so unbind can clear its fields.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;
    private View leftImgView;
    private View refreshImgView;

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // Each required lookup raises an error naming the given description when the id is missing
        // or of the wrong type.
        target.flContaienr = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContaienr'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
        leftImgView = view;
        // Both listeners hold the target, which is why unbind removes them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh_img, "method 'onViewClick'");
        refreshImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind finds it null and throws.
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContaienr = null;
        target.tvTitle = null;

        // Listeners are removed before the view references are dropped, releasing the listeners
        // that capture the target.
        leftImgView.setOnClickListener(null);
        leftImgView = null;
        refreshImgView.setOnClickListener(null);
        refreshImgView = null;
    }
}
