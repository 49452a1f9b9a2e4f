/*
 * Finds LogOffActivity's title and agreement checkbox by id, and sends clicks on the back image
 * and the next button to the activity. Both clickable views are remembered so unbind can remove
 * their listeners. unbind nulls the activity's fields and throws IllegalStateException if called
 * again.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View leftImgView;

  private View nextView;

  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // Back and next are bound only for clicks, not as fields, so the activity keeps no reference
    // to them.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    leftImgView = view;
    view.setOnClickListener(new LogOffBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClick'");
    nextView = view;
    view.setOnClickListener(new LogOffClickListener(this, target));
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbAgree = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
