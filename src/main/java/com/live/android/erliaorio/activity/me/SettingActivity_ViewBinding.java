/*
 * Fills the twelve view fields of SettingActivity from the layout by id, throwing if an id is
 * missing or the view has another type, and unbind nulls them again. It sets no click listeners;
 * SettingActivity.onBaseReady attaches them itself.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.accountSafeTv = Utils.findRequiredViewAsType(source, R.id.account_safe_tv, "field 'accountSafeTv'", TextView.class);
    target.accountSafeLl = Utils.findRequiredViewAsType(source, R.id.account_safe_ll, "field 'accountSafeLl'", LinearLayout.class);
    target.feedBackLl = Utils.findRequiredViewAsType(source, R.id.feed_back_ll, "field 'feedBackLl'", LinearLayout.class);
    target.aboutLl = Utils.findRequiredViewAsType(source, R.id.about_ll, "field 'aboutLl'", LinearLayout.class);
    target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_btn, "field 'logoutBtn'", TextView.class);
    target.blackLl = Utils.findRequiredViewAsType(source, R.id.black_ll, "field 'blackLl'", LinearLayout.class);
    target.llHelpCenter = Utils.findRequiredViewAsType(source, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
    target.llLogoff = Utils.findRequiredViewAsType(source, R.id.ll_logoff, "field 'llLogoff'", LinearLayout.class);
    // llContactUs is looked up under the id contact_us_ll, whose name does not follow the field's
    // name, unlike most lines here.
    target.llContactUs = Utils.findRequiredViewAsType(source, R.id.contact_us_ll, "field 'llContactUs'", LinearLayout.class);
    target.message_notify_ll = Utils.findRequiredViewAsType(source, R.id.message_notify_ll, "field 'message_notify_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // again; the activity's view fields are null once this has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.titleTv = null;
    target.accountSafeTv = null;
    target.accountSafeLl = null;
    target.feedBackLl = null;
    target.aboutLl = null;
    target.logoutBtn = null;
    target.blackLl = null;
    target.llHelpCenter = null;
    target.llLogoff = null;
    target.llContactUs = null;
    target.message_notify_ll = null;
  }
}
