/*
 * Binds the seven view fields of a follow-list row holder to views looked up by id in the row's
 * inflated layout, and sets them back to null when unbind is called.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class FansFollowListView$FollowViewHolder_ViewBinding implements Unbinder {
  private FansFollowListView.FollowViewHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view has the wrong class, so the
   * row layout must contain all seven ids; the quoted field name goes into that error text.
   */
  public FansFollowListView$FollowViewHolder_ViewBinding(FansFollowListView.FollowViewHolder target,
      View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
    // red_point_view is kept as a plain View, so it is looked up without a class check.
    target.red_point_view = Utils.findRequiredView(source, R.id.red_point_view, "field 'red_point_view'");
  }

  @Override
  public void unbind() {
    FansFollowListView.FollowViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.aboutTv = null;
    target.statusImg = null;
    target.status_tv = null;
    target.content_ll = null;
    target.red_point_view = null;
  }
}
