package com.live.android.erliaorio.activity.circle;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

/**
 * Binds MyCircleActivity's list container; the back image gets a click listener that goes to
 * onViewClick.
 */
public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  private View viewLeftImg;

  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'containerFl'", FrameLayout.class);
    // left_img is a click target only, kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    viewLeftImg = view;
    view.setOnClickListener(new MyCircleViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    MyCircleActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerFl = null;

    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
  }
}
