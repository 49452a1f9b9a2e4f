/*
 * Fills the DiscoverFragment view fields from the fragment's layout and attaches click listeners
 * to four of them: edit_img, question_img, tip_tv and tip_ll. Each of those four listeners is
 * built with both this binding and the fragment. The clickable views are also kept in this class's
 * own fields so that unbind can remove their listeners after it has nulled the fragment's fields.
 * unbind may run only once.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.live.android.yy.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;
  private View editImgView;
  private View questionImgView;
  private View tipTvView;
  private View tipLlView;

  /**
   * Each lookup throws if the layout lacks the id or the view has a different type, so the
   * fragment layout must contain every one of these ids.
   */
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    View view;
    target.fillView = butterknife.internal.Utils.findRequiredView(source, R.id.fill_view, "field 'fillView'");
    target.heartImg1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.heart_img1, "field 'heartImg1'", ImageView.class);
    target.heartImg2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.heart_img2, "field 'heartImg2'", ImageView.class);
    target.heartImg3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.heart_img3, "field 'heartImg3'", ImageView.class);
    target.heartImg4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.heart_img4, "field 'heartImg4'", ImageView.class);
    target.heartImg5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.heart_img5, "field 'heartImg5'", ImageView.class);
    target.countTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.limitTimeTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.limit_time_tv, "field 'limitTimeTv'", TextView.class);
    // The clickable views are held in this class's own fields as well, because the fragment's
    // copies are nulled first during unbind.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.edit_img, "field 'editImg' and method 'onViewClicked'");
    target.editImg = butterknife.internal.Utils.castView(view, R.id.edit_img, "field 'editImg'", TextView.class);
    editImgView = view;
    view.setOnClickListener(new DiscoverViewClickListener(this, target));
    target.rv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.addCountTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.add_count_tv, "field 'addCountTv'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.question_img, "field 'questionImg' and method 'onViewClicked'");
    target.questionImg = butterknife.internal.Utils.castView(view, R.id.question_img, "field 'questionImg'", ImageView.class);
    questionImgView = view;
    view.setOnClickListener(new DiscoverFragmentClickAction(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tip_tv, "field 'tipTv' and method 'onViewClicked'");
    target.tipTv = butterknife.internal.Utils.castView(view, R.id.tip_tv, "field 'tipTv'", TextView.class);
    tipTvView = view;
    view.setOnClickListener(new DiscoverFragmentClickActionAlt(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tip_ll, "field 'tipLl' and method 'onViewClicked'");
    target.tipLl = butterknife.internal.Utils.castView(view, R.id.tip_ll, "field 'tipLl'", FrameLayout.class);
    tipLlView = view;
    view.setOnClickListener(new DiscoverFragmentClickListener(this, target));
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillView = null;
    target.heartImg1 = null;
    target.heartImg2 = null;
    target.heartImg3 = null;
    target.heartImg4 = null;
    target.heartImg5 = null;
    target.countTv = null;
    target.limitTimeTv = null;
    target.editImg = null;
    target.rv = null;
    target.swipeRefreshLayout = null;
    target.addCountTv = null;
    target.questionImg = null;
    target.tipTv = null;
    target.tipLl = null;

    // Removing the listeners stops the views from keeping a reference to this binding and to the
    // fragment after the view is destroyed.
    editImgView.setOnClickListener(null);
    editImgView = null;
    questionImgView.setOnClickListener(null);
    questionImgView = null;
    tipTvView.setOnClickListener(null);
    tipTvView = null;
    tipLlView.setOnClickListener(null);
    tipLlView = null;
  }
}
