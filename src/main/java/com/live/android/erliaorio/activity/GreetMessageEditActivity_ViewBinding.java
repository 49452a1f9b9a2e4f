/*
 * Binds GreetMessageEditActivity's title, input field and count label by id. It sends clicks on
 * the next button and the left button to onViewClick through debouncing listeners. Both buttons
 * are kept so that unbind can remove their listeners.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class GreetMessageEditActivity_ViewBinding implements Unbinder {
  private GreetMessageEditActivity target;

  private View nextBtnView;

  private View leftImgView;

  public GreetMessageEditActivity_ViewBinding(final GreetMessageEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.etGreet = Utils.findRequiredViewAsType(source, R.id.et_greet, "field 'etGreet'", EditText.class);
    target.tvGreetMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_greet_max_num, "field 'tvGreetMaxNum'", TextView.class);
    // Both buttons share onViewClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClick'");
    this.nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    this.leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GreetMessageEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etGreet = null;
    target.tvGreetMaxNum = null;

    // The listeners are detached after the fields are cleared, so no later click can reach the
    // unbound activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
