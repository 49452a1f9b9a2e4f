/*
 * Looks up the avatar, name, age, location and status views of a nearby-user row and stores them
 * in a NearByAdapter.NearByViewHolder. unbind nulls them and can run only once.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class NearByAdapter$NearByViewHolder_ViewBinding implements Unbinder {
  private NearByAdapter.NearByViewHolder target;

  public NearByAdapter$NearByViewHolder_ViewBinding(NearByAdapter.NearByViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // class.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    // tvAge is bound to the gender_age_tv id, so the row layout must define that id.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvAge'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearByAdapter.NearByViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvAge = null;
    target.tvLocation = null;
    target.statusImg = null;
  }
}
