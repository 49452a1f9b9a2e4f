/*
 * Binds VoiceSayHiEditActivity's views and click handlers from a root view in the ButterKnife
 * pattern. The constructor looks up each required view by id, stores it in the activity's fields
 * and attaches debounced listeners that call onViewClick. The clicked views are also kept here, so
 * unbind can detach their listeners and null every bound field, after which the binding cannot be
 * used again.
 */
package com.live.android.erliaorio.activity.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class VoiceSayHiEditActivity_ViewBinding implements Unbinder {
  private VoiceSayHiEditActivity target;

  private View leftImgView;

  private View tvSendView;

  public VoiceSayHiEditActivity_ViewBinding(final VoiceSayHiEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, with the quoted description in its message, when the id is
    // missing or the view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.flInput = Utils.findRequiredViewAsType(source, R.id.fl_input, "field 'flInput'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new VoiceSayHiEditClickFirst(this, target));
    // left_img is bound only for its click, so it gets no activity field.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    leftImgView = view;
    view.setOnClickListener(new VoiceSayHiEditClickSecond(this, target));
  }

  @Override
  public void unbind() {
    VoiceSayHiEditActivity target = this.target;
    // A second unbind call throws, because target is cleared first and a later call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.flInput = null;
    target.etName = null;
    target.tvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
