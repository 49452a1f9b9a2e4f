/*
 * Fills the four views of one match card's holder from its item view. Each lookup is required, so
 * a missing or wrongly typed id fails at bind time with a message that names the field. unbind
 * sets those fields to null and throws if it is called again.
 */
package com.live.android.erliaorio.activity.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class FemaleMatcherActivity$MyViewHolder_ViewBinding implements Unbinder {
  private FemaleMatcherActivity.MyViewHolder target;

  public FemaleMatcherActivity$MyViewHolder_ViewBinding(FemaleMatcherActivity.MyViewHolder target, View source) {
    this.target = target;

    // Ids are looked up inside the holder's own item view, not in the activity layout.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvUserAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvUserAbout'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvUserAge'", TextView.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FemaleMatcherActivity.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserAbout = null;
    target.tvUserAge = null;
    target.ivUserImg = null;
  }
}
