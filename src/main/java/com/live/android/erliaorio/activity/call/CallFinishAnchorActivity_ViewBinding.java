/*
 * Binds CallFinishAnchorActivity's view fields and clicks. The constructor looks up each required
 * view in source by id and assigns it to the target's package-private field. It gives the five
 * stars, the back button and the commit button each their own click listener, built from this
 * binding and the target. The clickable views are also kept here so unbind can detach their
 * listeners. unbind clears the target's fields and those listeners, and may run only once.
 */
package com.live.android.erliaorio.activity.call;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class CallFinishAnchorActivity_ViewBinding implements Unbinder {
  private CallFinishAnchorActivity target;

  private View star1View;
  private View star2View;
  private View star3View;
  private View star4View;
  private View star5View;
  private View backBtnView;
  private View commitBtnView;

  public CallFinishAnchorActivity_ViewBinding(final CallFinishAnchorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is missing from the
    // layout or has the wrong type.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    View view;
    // Stars are found as plain views first, so one reference is both cast into the target field
    // and kept for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.star_img1, "field 'starImg1' and method 'onViewClicked'");
    target.starImg1 = Utils.castView(view, R.id.star_img1, "field 'starImg1'", ImageView.class);
    star1View = view;
    view.setOnClickListener(new FinishAnchorClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.star_img2, "field 'starImg2' and method 'onViewClicked'");
    target.starImg2 = Utils.castView(view, R.id.star_img2, "field 'starImg2'", ImageView.class);
    star2View = view;
    view.setOnClickListener(new CallFinishAnchorClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.star_img3, "field 'starImg3' and method 'onViewClicked'");
    target.starImg3 = Utils.castView(view, R.id.star_img3, "field 'starImg3'", ImageView.class);
    star3View = view;
    view.setOnClickListener(new CallFinishAnchorOtherClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.star_img4, "field 'starImg4' and method 'onViewClicked'");
    target.starImg4 = Utils.castView(view, R.id.star_img4, "field 'starImg4'", ImageView.class);
    star4View = view;
    view.setOnClickListener(new CallFinishAnchorActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.star_img5, "field 'starImg5' and method 'onViewClicked'");
    target.starImg5 = Utils.castView(view, R.id.star_img5, "field 'starImg5'", ImageView.class);
    star5View = view;
    view.setOnClickListener(new FinishAnchorViewClickA(this, target));
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.decTv = Utils.findRequiredViewAsType(source, R.id.dec_tv, "field 'decTv'", TextView.class);
    // Back and commit have no field on the target; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new FinishAnchorViewClickB(this, target));
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
    view.setOnClickListener(new FinishAnchorViewClickC(this, target));
  }

  @Override
  public void unbind() {
    CallFinishAnchorActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds its layout after unbind.
    target.timeTv = null;
    target.incomeTv = null;
    target.headImg = null;
    target.nameTv = null;
    target.starImg1 = null;
    target.starImg2 = null;
    target.starImg3 = null;
    target.starImg4 = null;
    target.starImg5 = null;
    target.scoreTv = null;
    target.bottomLl = null;
    target.decTv = null;

    // Listeners are detached so the views no longer reference this binding or the target.
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
