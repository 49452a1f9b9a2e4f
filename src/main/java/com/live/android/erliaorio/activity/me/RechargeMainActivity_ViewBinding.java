/*
 * Connects RechargeMainActivity's view fields to views in the given layout and attaches click
 * listeners to five of them, using ButterKnife's Utils finders. Each finder fails with the quoted
 * description when an id is missing or the view has the wrong type. Views that take clicks are
 * also kept in private fields, so unbind can detach their listeners. unbind works once: it clears
 * the activity's view fields and the listeners, and a second call throws.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.MyGridView;
import com.live.android.yy.R;

public class RechargeMainActivity_ViewBinding implements Unbinder {
  private RechargeMainActivity target;

  private View viewLeftImg;

  private View viewPayModAliImg;

  private View viewPayModWxImg;

  private View viewTitleRightTv;

  private View viewPayBtn;

  public RechargeMainActivity_ViewBinding(final RechargeMainActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.diamond_tv, "field 'diamondTv'", TextView.class);
    target.privilegeGridView = Utils.findRequiredViewAsType(source, R.id.privilege_grid_view, "field 'privilegeGridView'", MyGridView.class);
    target.privilegeLl = Utils.findRequiredViewAsType(source, R.id.privilege_ll, "field 'privilegeLl'", LinearLayout.class);
    target.normalGridView = Utils.findRequiredViewAsType(source, R.id.normal_grid_view, "field 'normalGridView'", MyGridView.class);
    target.normalLl = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    // A view that both fills a field and takes clicks is found untyped first and then cast, so the
    // same reference can be kept for unbind; each listener receives both this binding and the
    // activity.
    view = Utils.findRequiredView(source, R.id.pay_mod_ali_img, "field 'payModAliImg' and method 'onViewClicked'");
    target.payModAliImg = Utils.castView(view, R.id.pay_mod_ali_img, "field 'payModAliImg'", ImageButton.class);
    viewPayModAliImg = view;
    view.setOnClickListener(new RechargeMainAliPayModeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pay_mod_wx_img, "field 'payModWxImg' and method 'onViewClicked'");
    target.payModWxImg = Utils.castView(view, R.id.pay_mod_wx_img, "field 'payModWxImg'", ImageButton.class);
    viewPayModWxImg = view;
    view.setOnClickListener(new RechargeMainWxPayModeClickListener(this, target));
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new RechargeMainBillClickListener(this, target));
    // The back and pay buttons have no activity field; only their listeners are attached, and the
    // views are kept so those listeners can be removed.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    viewLeftImg = view;
    view.setOnClickListener(new RechargeMainBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    viewPayBtn = view;
    view.setOnClickListener(new RechargeMainPayClickListener(this, target));
  }

  @Override
  public void unbind() {
    RechargeMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.diamondTv = null;
    target.privilegeGridView = null;
    target.privilegeLl = null;
    target.normalGridView = null;
    target.normalLl = null;
    target.payModAliImg = null;
    target.payModWxImg = null;
    target.swipeRefreshLayout = null;
    target.titleRightTv = null;

    // Removing the listeners drops their references to the activity, so views outliving it do not
    // retain it.
    viewPayModAliImg.setOnClickListener(null);
    viewPayModAliImg = null;
    viewPayModWxImg.setOnClickListener(null);
    viewPayModWxImg = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
  }
}
