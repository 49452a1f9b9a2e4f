/*
 * Binds the three views of a text-greeting row into its view holder and clears them again on
 * unbind. The constructor looks up each view by id in the row and fails if a view is missing or
 * has the wrong type. unbind nulls its own target first, so it can run only once.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class GreetMessageSelectActivity$TextGreetAdapter$TextGreetViewHolder_ViewBinding implements Unbinder {
  private GreetMessageSelectActivity.TextGreetAdapter.TextGreetViewHolder target;

  public GreetMessageSelectActivity$TextGreetAdapter$TextGreetViewHolder_ViewBinding(GreetMessageSelectActivity.TextGreetAdapter.TextGreetViewHolder target,
      View source) {
    this.target = target;

    target.tvGreetName = Utils.findRequiredViewAsType(source, R.id.tv_text_greet_name, "field 'tvGreetName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    GreetMessageSelectActivity.TextGreetAdapter.TextGreetViewHolder target = this.target;
    // A second unbind finds a null target and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGreetName = null;
    target.tvStatus = null;
    target.ivCheck = null;
  }
}
