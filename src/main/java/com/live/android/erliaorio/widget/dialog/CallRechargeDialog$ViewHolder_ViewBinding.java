/*
 * Binds the five views of one recharge grid cell onto a CallRechargeDialog.ViewHolder, and clears
 * them again. The constructor looks up each view by id under the cell's root and casts it to the
 * field's type. unbind nulls every field and can run only once.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class CallRechargeDialog$ViewHolder_ViewBinding implements Unbinder {
  private CallRechargeDialog.ViewHolder target;

  public CallRechargeDialog$ViewHolder_ViewBinding(CallRechargeDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or has another view type;
    // the quoted field name goes into that error message.
    target.diamondTv = Utils.findRequiredViewAsType(source, R.id.diamond_tv, "field 'diamondTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.giveTv = Utils.findRequiredViewAsType(source, R.id.give_tv, "field 'giveTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.contentFm = Utils.findRequiredViewAsType(source, R.id.content_fm, "field 'contentFm'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CallRechargeDialog.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diamondTv = null;
    target.priceTv = null;
    target.giveTv = null;
    target.addTv = null;
    target.contentFm = null;
  }
}
