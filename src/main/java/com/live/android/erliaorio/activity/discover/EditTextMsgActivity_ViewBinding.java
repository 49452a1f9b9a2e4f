/*
 * Connects the layout's views to EditTextMsgActivity's fields and click handling. The constructor
 * finds each view by id, keeps the clickable ones, and gives each a listener built from this
 * binding and the activity. unbind undoes all of this and may run only once.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class EditTextMsgActivity_ViewBinding implements Unbinder {
  private EditTextMsgActivity target;

  private View saveBtnView;
  private View leftImgView;

  public EditTextMsgActivity_ViewBinding(final EditTextMsgActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.limitCountTv = Utils.findRequiredViewAsType(source, R.id.limit_count_tv, "field 'limitCountTv'", TextView.class);
    // The save button is both a field and a click target, so the plain view is found once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new EditTextMsgClickSecond(this, target));
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new EditTextMsgClickFirst(this, target));
  }

  @Override
  public void unbind() {
    EditTextMsgActivity target = this.target;
    // Setting target to null first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentEdit = null;
    target.limitCountTv = null;
    target.saveBtn = null;

    // Each listener was built with the activity, so removing it from the view drops that path from
    // the view back to the activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
