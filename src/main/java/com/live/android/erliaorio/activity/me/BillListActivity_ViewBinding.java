/*
 * Puts the bill screen's views into BillListActivity's fields and attaches click listeners to the
 * gain label, the cost label and the back image. The constructor looks up each view by id in the
 * source view and fails if a required one is missing. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears every field that was set and can run only once.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class BillListActivity_ViewBinding implements Unbinder {
    private BillListActivity target;

    private View gainTvView;
    private View costTvView;
    private View leftImgView;

    public BillListActivity_ViewBinding(final BillListActivity target, final View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        View view;
        // The gain label is both a field and a click target, so it is looked up once, cast, stored
        // for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.gain_tv, "field 'gainTv' and method 'onViewClicked'");
        target.gainTv = Utils.castView(view, R.id.gain_tv, "field 'gainTv'", TextView.class);
        gainTvView = view;
        view.setOnClickListener(new BillListClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cost_tv, "field 'costTv' and method 'onViewClicked'");
        target.costTv = Utils.castView(view, R.id.cost_tv, "field 'costTv'", TextView.class);
        costTvView = view;
        view.setOnClickListener(new BillListActionListener(this, target));
        target.slideView = Utils.findRequiredView(source, R.id.slide_view, "field 'slideView'");
        target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.contentViewpager, "field 'contentViewpager'", ViewPager.class);
        // The back image is only a click target; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
        leftImgView = view;
        view.setOnClickListener(new BillListTapListener(this, target));
    }

    @Override
    public void unbind() {
        final BillListActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTv = null;
        target.gainTv = null;
        target.costTv = null;
        target.slideView = null;
        target.contentViewpager = null;
        gainTvView.setOnClickListener(null);
        gainTvView = null;
        costTvView.setOnClickListener(null);
        costTvView = null;
        leftImgView.setOnClickListener(null);
        leftImgView = null;
    }
}
