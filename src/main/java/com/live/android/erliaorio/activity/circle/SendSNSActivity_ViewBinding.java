package com.live.android.erliaorio.activity.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.tagedittext.TagEditText;

import com.live.android.yy.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds SendSNSActivity's text, photo grid and topic tags; the back image and the publish text get
 * click listeners that go to onViewClick.
 */
public class SendSNSActivity_ViewBinding implements Unbinder {
  private SendSNSActivity target;

  private View viewLeftImg;

  private View viewTitleRightTv;

  public SendSNSActivity_ViewBinding(final SendSNSActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TagEditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    // The remaining views are click targets only, kept so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClick'");
    viewLeftImg = view;
    view.setOnClickListener(new SendSnsBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClick'");
    viewTitleRightTv = view;
    view.setOnClickListener(new SendSnsViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    SendSNSActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rv = null;
    target.flowLayout = null;

    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
    viewTitleRightTv.setOnClickListener(null);
    viewTitleRightTv = null;
  }
}
