/*
 * Fills WithdrawMainActivity's view fields from a source view and gives each clickable view its
 * own debounced listener; unbind later clears the fields and detaches the listeners.
 * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field
 * or method from the description string, when an id is absent or the view has the wrong type. A
 * layout that lacks any of these ids therefore fails as soon as the binding is built. The
 * constructor must finish before the activity reads these fields.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

/**
 * Binds WithdrawMainActivity's views; the back image, the three detail images, the title's right
 * text and the three operation buttons also get click listeners that go to onViewClicked.
 */
public class WithdrawMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private WithdrawMainActivity target;

  /**
   * These view references exist only so unbind can reach the views again to remove their
   * listeners.
   */
  private View viewLeftImg;

  private View viewDetailImg1;

  private View viewDetailImg2;

  private View viewDetailImg3;

  private View viewTitleRightTv;

  private View viewOperationBtn1;

  private View viewOperationBtn2;

  private View viewOperationBtn3;

  /**
   * source is the view the ids are looked up in; each listener gets this binding and the activity.
   */
  public WithdrawMainActivity_ViewBinding(final WithdrawMainActivity target, View source) {
    this.target = target;

    View view;
    // A plain field, found and type-checked in one call, with no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // title_right_tv is both a field and a click target, so it is found untyped and then cast.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new WithdrawMainClickListener(this, target));
    // The value texts and the three layouts are fields only and keep no separate view reference,
    // since unbind just nulls them.
    target.valueTv1 = Utils.findRequiredViewAsType(source, R.id.value_tv_1, "field 'valueTv1'", TextView.class);
    target.valueTv2 = Utils.findRequiredViewAsType(source, R.id.value_tv_2, "field 'valueTv2'", TextView.class);
    target.valueTv3 = Utils.findRequiredViewAsType(source, R.id.value_tv_3, "field 'valueTv3'", TextView.class);
    target.llRedpack = Utils.findRequiredViewAsType(source, R.id.ll_redpack, "field 'llRedpack'", LinearLayout.class);
    target.layout_gift_income = Utils.findRequiredViewAsType(source, R.id.layout_gift_income, "field 'layout_gift_income'", LinearLayout.class);
    target.layout_chat_income = Utils.findRequiredViewAsType(source, R.id.layout_chat_income, "field 'layout_chat_income'", LinearLayout.class);
    // The remaining views are click targets only, kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    viewLeftImg = view;
    // Each clickable view gets its own listener instance, but Butter Knife keeps its debounce flag
    // static in the base class, so a tap on one also drops taps on the others until the base
    // re-enables clicks.
    view.setOnClickListener(new WithdrawBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.detail_img_1, "method 'onViewClicked'");
    viewDetailImg1 = view;
    view.setOnClickListener(new WithdrawClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.detail_img_2, "method 'onViewClicked'");
    viewDetailImg2 = view;
    view.setOnClickListener(new WithdrawGiftDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.detail_img_3, "method 'onViewClicked'");
    viewDetailImg3 = view;
    view.setOnClickListener(new WithdrawRedpackDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.operation_btn_1, "method 'onViewClicked'");
    viewOperationBtn1 = view;
    view.setOnClickListener(new WithdrawNextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.operation_btn_2, "method 'onViewClicked'");
    viewOperationBtn2 = view;
    view.setOnClickListener(new WithdrawGiftIncomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.operation_btn_3, "method 'onViewClicked'");
    viewOperationBtn3 = view;
    view.setOnClickListener(new WithdrawCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is nulled before the view fields are cleared.
    WithdrawMainActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleRightTv = null;
    target.valueTv1 = null;
    target.valueTv2 = null;
    target.valueTv3 = null;
    target.llRedpack = null;
    target.layout_gift_income = null;
    target.layout_chat_income = null;

    // Detaching keeps the views from calling into the activity through a listener after unbind.
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
    viewDetailImg1.setOnClickListener(null);
    viewDetailImg1 = null;
    viewDetailImg2.setOnClickListener(null);
    viewDetailImg2 = null;
    viewDetailImg3.setOnClickListener(null);
    viewDetailImg3 = null;
    viewOperationBtn1.setOnClickListener(null);
    viewOperationBtn1 = null;
    viewOperationBtn2.setOnClickListener(null);
    viewOperationBtn2 = null;
    viewOperationBtn3.setOnClickListener(null);
    viewOperationBtn3 = null;
  }
}
