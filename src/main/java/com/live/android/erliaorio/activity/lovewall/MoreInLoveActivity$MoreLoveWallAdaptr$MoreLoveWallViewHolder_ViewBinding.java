/*
 * Binds one row of the full love-wall list. Five child views of an item_more_love row are looked
 * up by id into the holder, and unbind clears them, throwing if called a second time.
 */
package com.live.android.erliaorio.activity.lovewall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreInLoveActivity$MoreLoveWallAdaptr$MoreLoveWallViewHolder_ViewBinding implements Unbinder {
  private MoreInLoveActivity.MoreLoveWallAdaptr.MoreLoveWallViewHolder target;

  public MoreInLoveActivity$MoreLoveWallAdaptr$MoreLoveWallViewHolder_ViewBinding(
      MoreInLoveActivity.MoreLoveWallAdaptr.MoreLoveWallViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row with the stated type, or the lookup throws an exception naming
    // the quoted field.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.civSender = Utils.findRequiredViewAsType(source, R.id.civ_sender, "field 'civSender'", CircleImageView.class);
    target.civGetter = Utils.findRequiredViewAsType(source, R.id.civ_getter, "field 'civGetter'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSendText = Utils.findRequiredViewAsType(source, R.id.tv_send_text, "field 'tvSendText'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreInLoveActivity.MoreLoveWallAdaptr.MoreLoveWallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.ivGift = null;
    target.civSender = null;
    target.civGetter = null;
    target.tvTime = null;
    target.tvSendText = null;
  }
}
