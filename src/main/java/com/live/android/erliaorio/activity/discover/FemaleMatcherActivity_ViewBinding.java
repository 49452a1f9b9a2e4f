/*
 * Connects FemaleMatcherActivity's layout to its fields and to its six clickable views. Each field
 * view is looked up as a required view of the right type. Each clickable view is kept and given
 * its own listener built from this binding and the activity, and the lookup messages name
 * onViewClicker as the handler. unbind clears the fields and the listeners, and it may run only
 * once.
 */
package com.live.android.erliaorio.activity.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;
import com.opensource.svgaplayer.SVGAImageView;

public class FemaleMatcherActivity_ViewBinding implements Unbinder {
  private FemaleMatcherActivity target;

  private View notLikeBtnView;
  private View leftImgView;
  private View dismissTipsView;
  private View likeBtnView;
  private View rollbackBtnView;
  private View userDetailBtnView;

  public FemaleMatcherActivity_ViewBinding(final FemaleMatcherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, with the quoted field text, if an id is missing
    // or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.flMask = Utils.findRequiredViewAsType(source, R.id.fl_mask, "field 'flMask'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.sivOnlineTip = Utils.findRequiredViewAsType(source, R.id.iv_online_tip, "field 'sivOnlineTip'", SVGAImageView.class);
    // The activity has no fields for these click targets, so only this binding keeps them, which
    // lets unbind remove their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_not_like, "method 'onViewClicker'");
    notLikeBtnView = view;
    view.setOnClickListener(new FemaleMatcherClickFifth(this, target));
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicker'");
    leftImgView = view;
    view.setOnClickListener(new FemaleMatcherClickSixth(this, target));
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onViewClicker'");
    dismissTipsView = view;
    view.setOnClickListener(new FemaleMatcherClickFirst(this, target));
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicker'");
    likeBtnView = view;
    view.setOnClickListener(new FemaleMatcherClickSecond(this, target));
    view = Utils.findRequiredView(source, R.id.iv_rollback, "method 'onViewClicker'");
    rollbackBtnView = view;
    view.setOnClickListener(new FemaleMatcherClickThird(this, target));
    view = Utils.findRequiredView(source, R.id.iv_user_detail, "method 'onViewClicker'");
    userDetailBtnView = view;
    view.setOnClickListener(new FemaleMatcherClickFourth(this, target));
  }

  @Override
  public void unbind() {
    FemaleMatcherActivity target = this.target;
    // Setting target to null first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flMask = null;
    target.tvTitle = null;
    target.llEmpty = null;
    target.sivOnlineTip = null;

    // Each listener was built with the activity, so it is removed from its stored view before the
    // binding drops its reference to that view.
    notLikeBtnView.setOnClickListener(null);
    notLikeBtnView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    dismissTipsView.setOnClickListener(null);
    dismissTipsView = null;
    likeBtnView.setOnClickListener(null);
    likeBtnView = null;
    rollbackBtnView.setOnClickListener(null);
    rollbackBtnView = null;
    userDetailBtnView.setOnClickListener(null);
    userDetailBtnView = null;
  }
}
