/*
 * Fills the five view fields of one RechargeMainActivity.ViewHolder from an inflated recharge grid
 * cell, using ButterKnife's Utils finders. Each finder fails with the quoted field description
 * when the id is missing from the cell or the view has the wrong type.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class RechargeMainActivity$ViewHolder_ViewBinding implements Unbinder {
  private RechargeMainActivity.ViewHolder target;

  public RechargeMainActivity$ViewHolder_ViewBinding(RechargeMainActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.diamond_tv, "field 'diamondTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.giveTv = Utils.findRequiredViewAsType(source, R.id.give_tv, "field 'giveTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.contentFm = Utils.findRequiredViewAsType(source, R.id.content_fm, "field 'contentFm'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RechargeMainActivity.ViewHolder target = this.target;
    // unbind works only once: it first forgets the holder, then nulls its five views, so any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diamondTv = null;
    target.priceTv = null;
    target.giveTv = null;
    target.addTv = null;
    target.contentFm = null;
  }
}
