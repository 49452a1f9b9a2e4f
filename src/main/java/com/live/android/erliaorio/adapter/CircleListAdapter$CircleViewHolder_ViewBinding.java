/*
 * Connects a CircleListAdapter.CircleViewHolder to the views of one inflated item layout, and
 * later releases them. The constructor finds each view by id under the given root and stores it in
 * the matching package-private field of the holder. unbind reverses this by nulling the same
 * fields. One instance serves one holder and can be unbound only once.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleListAdapter$CircleViewHolder_ViewBinding implements Unbinder {
  private CircleListAdapter.CircleViewHolder target;

  /**
   * The item layout must already be inflated, because each lookup searches source for its id.
   * CircleViewHolder meets this by calling ButterKnife.bind from its own constructor after
   * super(view).
   */
  public CircleListAdapter$CircleViewHolder_ViewBinding(CircleListAdapter.CircleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has a different type, and the
    // quoted field name goes into that error. A layout edit that drops or retypes one of these
    // views therefore fails when the holder is built, not when the field is first used.
    target.mNglContent = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'mNglContent'", NineGridImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.live.android.yy.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGreet = Utils.findRequiredViewAsType(source, R.id.tv_greet, "field 'tvGreet'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivTrash = Utils.findRequiredViewAsType(source, R.id.iv_trash, "field 'ivTrash'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second unbind call then finds null and throws rather than doing nothing.
    CircleListAdapter.CircleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference lets the holder outlive its binding without keeping the row's
    // views reachable.
    target.mNglContent = null;
    target.tvTag = null;
    target.tvContent = null;
    target.civAvatar = null;
    target.tvLike = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvGreet = null;
    target.llLike = null;
    target.ivLike = null;
    target.ivTrash = null;
  }
}
