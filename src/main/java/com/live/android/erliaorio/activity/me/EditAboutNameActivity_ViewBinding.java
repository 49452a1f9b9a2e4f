/*
 * Binds an EditAboutNameActivity's title, nickname field, limit and description texts and next
 * button to its fields, and routes clicks. The constructor looks up each view by id in source,
 * casts it and stores it on the target. The next button and the left image each get a debounced
 * listener that forwards to target.onViewClicked. Both clickable views are kept here so unbind can
 * detach their listeners; unbind may run once, and afterwards the target's view fields are null.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class EditAboutNameActivity_ViewBinding implements Unbinder {
  private EditAboutNameActivity target;

  private View leftImgView;

  private View nextBtnView;

  public EditAboutNameActivity_ViewBinding(final EditAboutNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.nickEt = Utils.findRequiredViewAsType(source, R.id.nick_et, "field 'nickEt'", EditText.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    // findRequiredView followed by castView is used because the raw view is also needed for the
    // click listener and for the nextBtnView field.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.decTv = Utils.findRequiredViewAsType(source, R.id.dec_tv, "field 'decTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditAboutNameActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nickEt = null;
    target.limitTv = null;
    target.nextBtn = null;
    target.decTv = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
