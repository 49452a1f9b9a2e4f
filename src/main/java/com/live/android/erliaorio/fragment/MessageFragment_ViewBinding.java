/*
 * Binds MessageFragment's two tab labels, tab view, pager and title button, gives each of the
 * three clickable views its own listener object, and reverses all of this in unbind. The clickable
 * views are also kept in private fields, so unbind can detach their listeners after clearing the
 * fragment's fields. A second unbind throws because target is already null.
 */
package com.live.android.erliaorio.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View viewTabMessageTv;

  private View viewTabCallRecordTv;

  private View viewTitleRightTv;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_message_tv, "field 'tabMessageTv' and method 'onViewClicked'");
    target.tabMessageTv = Utils.castView(view, R.id.tab_message_tv, "field 'tabMessageTv'", TextView.class);
    viewTabMessageTv = view;
    view.setOnClickListener(new MessageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_call_record_tv, "field 'tabCallRecordTv' and method 'onViewClicked'");
    target.tabCallRecordTv = Utils.castView(view, R.id.tab_call_record_tv, "field 'tabCallRecordTv'", TextView.class);
    viewTabCallRecordTv = view;
    view.setOnClickListener(new MessageViewClickListener(this, target));
    // tabView is bound as a plain View with no cast, since any view class satisfies its View-typed
    // field.
    target.tabView = Utils.findRequiredView(source, R.id.tab_view, "field 'tabView'");
    target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.contentViewpager, "field 'contentViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onViewClicked'");
    target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
    viewTitleRightTv = view;
    view.setOnClickListener(new MessageViewClickAction(this, target));
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after the field is nulled; fields are cleared
    // before listeners are removed.
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMessageTv = null;
    target.tabCallRecordTv = null;
    target.tabView = null;
    target.contentViewpager = null;
    target.title_right_tv = null;

    viewTabMessageTv.setOnClickListener(null);
    viewTabMessageTv = null;
    viewTabCallRecordTv.setOnClickListener(null);
    viewTabCallRecordTv = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
  }
}
