/*
 * Connects a CircleListInfoAdapter.HeaderViewHolder to the views of the header_user_info layout,
 * and clears them on unbind. Each lookup fails with the quoted field name if its id is missing or
 * has another type. unbind can succeed only once, because it nulls its own target first.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class CircleListInfoAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CircleListInfoAdapter.HeaderViewHolder target;

  public CircleListInfoAdapter$HeaderViewHolder_ViewBinding(
      CircleListInfoAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.rlSendSns = Utils.findRequiredViewAsType(source, R.id.rl_send_sns, "field 'rlSendSns'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivSendSns = Utils.findRequiredViewAsType(source, R.id.iv_send_sns, "field 'ivSendSns'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is cleared before the views are nulled. A
    // repeat call therefore throws instead of passing silently.
    CircleListInfoAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSendSns = null;
    target.llEmpty = null;
    target.ivSendSns = null;
  }
}
