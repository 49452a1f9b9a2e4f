/*
 * Binds CallFinishUserActivity to its layout. It looks up each view by id, stores it in the
 * activity's package-visible fields, and attaches a click listener to the five stars, the recharge
 * image, the back button and the commit button. Each listener gets this binding and the activity,
 * and the activity's click handler sorts clicks by view id. unbind undoes all of this, and works
 * only once.
 */
package com.live.android.erliaorio.activity.call;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class CallFinishUserActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null value marks the bindings as already
   * released.
   */
  private CallFinishUserActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity fields
   * are cleared.
   */
  private View star1Click;

  private View star2Click;

  private View star3Click;

  private View star4Click;

  private View star5Click;

  private View rechargeClick;

  private View backClick;

  private View commitClick;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has the
   * wrong type, so the layout must contain every id used below.
   */
  public CallFinishUserActivity_ViewBinding(CallFinishUserActivity target, View source) {
    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    // Each star is looked up once and used both as an activity field, through castView, and as a
    // click target with its own listener class.
    view = Utils.findRequiredView(source, R.id.star_img1, "field 'starImg1' and method 'onViewClicked'");
    target.starImg1 = Utils.castView(view, R.id.star_img1, "field 'starImg1'", ImageView.class);
    star1Click = view;
    view.setOnClickListener(new FinishUserClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.star_img2, "field 'starImg2' and method 'onViewClicked'");
    target.starImg2 = Utils.castView(view, R.id.star_img2, "field 'starImg2'", ImageView.class);
    star2Click = view;
    view.setOnClickListener(new FinishUserViewClickB(this, target));
    view = Utils.findRequiredView(source, R.id.star_img3, "field 'starImg3' and method 'onViewClicked'");
    target.starImg3 = Utils.castView(view, R.id.star_img3, "field 'starImg3'", ImageView.class);
    star3Click = view;
    view.setOnClickListener(new FinishUserViewClickC(this, target));
    view = Utils.findRequiredView(source, R.id.star_img4, "field 'starImg4' and method 'onViewClicked'");
    target.starImg4 = Utils.castView(view, R.id.star_img4, "field 'starImg4'", ImageView.class);
    star4Click = view;
    view.setOnClickListener(new FinishUserClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.star_img5, "field 'starImg5' and method 'onViewClicked'");
    target.starImg5 = Utils.castView(view, R.id.star_img5, "field 'starImg5'", ImageView.class);
    star5Click = view;
    view.setOnClickListener(new FinishUserClickListenerB(this, target));
    target.midLl = Utils.findRequiredViewAsType(source, R.id.mid_ll, "field 'midLl'", LinearLayout.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.star_comment_ll = Utils.findRequiredViewAsType(source, R.id.star_comment_ll, "field 'star_comment_ll'", LinearLayout.class);
    target.decTv = Utils.findRequiredViewAsType(source, R.id.dec_tv, "field 'decTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge, "field 'ivRecharge' and method 'onViewClicked'");
    target.ivRecharge = Utils.castView(view, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
    rechargeClick = view;
    view.setOnClickListener(new FinishUserClickListenerC(this, target));
    // The back and commit buttons are found only as click targets and are not stored in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new FinishUserBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitClick = view;
    view.setOnClickListener(new FinishUserViewClickA(this, target));
  }

  @Override
  public void unbind() {
    CallFinishUserActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields in the activity are set to null, so code that runs after unbind must not
    // touch them.
    target.timeTv = null;
    target.topLl = null;
    target.headImg = null;
    target.nameTv = null;
    target.commentLl = null;
    target.starImg1 = null;
    target.starImg2 = null;
    target.starImg3 = null;
    target.starImg4 = null;
    target.starImg5 = null;
    target.midLl = null;
    target.scoreTv = null;
    target.rv = null;
    target.bottomLl = null;
    target.star_comment_ll = null;
    target.decTv = null;
    target.ivRecharge = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the activity.
    star1Click.setOnClickListener(null);
    star1Click = null;
    star2Click.setOnClickListener(null);
    star2Click = null;
    star3Click.setOnClickListener(null);
    star3Click = null;
    star4Click.setOnClickListener(null);
    star4Click = null;
    star5Click.setOnClickListener(null);
    star5Click = null;
    rechargeClick.setOnClickListener(null);
    rechargeClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;
  }
}
