/*
 * Wires one row of the love-wall list to its holder. The constructor looks up six child views of
 * the row by id and stores them on the holder, and unbind clears them again. ButterKnife.bind in
 * the holder's constructor is what leads here.
 */
package com.live.android.erliaorio.activity.lovewall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FallInLoveWallActivity$InLoveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private FallInLoveWallActivity.InLoveAdapter.ViewHolder target;

  public FallInLoveWallActivity$InLoveAdapter$ViewHolder_ViewBinding(
      FallInLoveWallActivity.InLoveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row or
    // the view has another type. A layout that drops one of these ids therefore breaks row
    // creation.
    target.civSender = Utils.findRequiredViewAsType(source, R.id.civ_sender, "field 'civSender'", CircleImageView.class);
    target.civGetter = Utils.findRequiredViewAsType(source, R.id.civ_getter, "field 'civGetter'", CircleImageView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSenderName'", TextView.class);
    target.tvGetterName = Utils.findRequiredViewAsType(source, R.id.tv_getter_name, "field 'tvGetterName'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
  }

  @Override
  public void unbind() {
    FallInLoveWallActivity.InLoveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves no view reachable through the holder after unbind.
    target.civSender = null;
    target.civGetter = null;
    target.tvSenderName = null;
    target.tvGetterName = null;
    target.tvGiftName = null;
    target.ivGift = null;
  }
}
