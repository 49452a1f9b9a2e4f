/*
 * Fills WithdrawRecordActivity's view fields from a source view when the activity calls
 * ButterKnife.bind in onCreate, before onBaseReady reads them. It also attaches a debounced
 * listener to each of the two tabs and to the back image. unbind clears the fields and detaches
 * those listeners.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

/**
 * Binds WithdrawRecordActivity's title, total, tabs, slider and pager; the back image and the two
 * tabs also get click listeners that go to onViewClicked.
 */
public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a second call is caught.
   */
  private WithdrawRecordActivity target;

  /**
   * Kept only for unbind, so it can remove the listeners again.
   */
  private View viewLeftImg;

  private View viewCharmTabTv;

  private View viewWithdrawTabTv;

  /**
   * An absent id or a view of the wrong type throws IllegalStateException here and stops the
   * binding partway.
   */
  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.withdrawTotalTv = Utils.findRequiredViewAsType(source, R.id.withdraw_total_tv, "field 'withdrawTotalTv'", TextView.class);
    // The tabs are both fields and click targets, so they are found untyped and then cast.
    view = Utils.findRequiredView(source, R.id.charm_tab_tv, "field 'charmTabTv' and method 'onViewClicked'");
    target.charmTabTv = Utils.castView(view, R.id.charm_tab_tv, "field 'charmTabTv'", TextView.class);
    viewCharmTabTv = view;
    view.setOnClickListener(new WithdrawRecordClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.withdraw_tab_tv, "field 'withdrawTabTv' and method 'onViewClicked'");
    target.withdrawTabTv = Utils.castView(view, R.id.withdraw_tab_tv, "field 'withdrawTabTv'", TextView.class);
    viewWithdrawTabTv = view;
    view.setOnClickListener(new WithdrawRecordViewClickAction(this, target));
    // Bound as a plain View, so any view type under slide_view is accepted; onBaseReady later
    // casts its layout params to FrameLayout.LayoutParams.
    target.slideView = Utils.findRequiredView(source, R.id.slide_view, "field 'slideView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    viewLeftImg = view;
    // left_img is a click target only, so it is not stored on the activity.
    view.setOnClickListener(new WithdrawRecordClickListenerA(this, target));
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typeTv = null;
    target.withdrawTotalTv = null;
    target.charmTabTv = null;
    target.withdrawTabTv = null;
    target.slideView = null;
    target.viewPager = null;

    // The listeners are detached after the fields are nulled; the local view references still
    // reach the views.
    viewCharmTabTv.setOnClickListener(null);
    viewCharmTabTv = null;
    viewWithdrawTabTv.setOnClickListener(null);
    viewWithdrawTabTv = null;
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
  }
}
