/*
 * Connects AboutActivity's fields and clicks to its inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also keeps the four clickable
 * views so that unbind can detach their listeners later. Each listener is built with this binding
 * and the target activity. unbind clears the activity's fields and those listeners, and may run
 * only once per binding.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewAgree;

  private View viewLeftImg;

  private View viewVersion;

  private View viewContactUs;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout without one of these views fails at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.versionDecTv = Utils.findRequiredViewAsType(source, R.id.version_dec_tv, "field 'versionDecTv'", TextView.class);
    target.aboutImg = Utils.findRequiredViewAsType(source, R.id.about_img, "field 'aboutImg'", ImageView.class);
    target.rlBox = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rlBox'", RelativeLayout.class);
    // agree_ll is both stored as llAgree and made clickable, so the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.agree_ll, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.agree_ll, "field 'llAgree'", LinearLayout.class);
    viewAgree = view;
    view.setOnClickListener(new AboutAgreeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    viewLeftImg = view;
    view.setOnClickListener(new AboutBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.version_ll, "method 'onViewClicked'");
    viewVersion = view;
    view.setOnClickListener(new AboutVersionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.contact_us_ll, "method 'onViewClicked'");
    viewContactUs = view;
    view.setOnClickListener(new AboutContactUsClickListener(this, target));
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.versionTv = null;
    target.versionDecTv = null;
    target.aboutImg = null;
    target.rlBox = null;
    target.llAgree = null;

    // Listeners are removed so the views stop calling into this binding's target, and then the
    // view references are dropped.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewLeftImg.setOnClickListener(null);
    viewLeftImg = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
  }
}
