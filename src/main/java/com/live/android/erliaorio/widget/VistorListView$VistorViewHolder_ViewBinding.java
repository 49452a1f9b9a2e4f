/*
 * Binds each view field of a VistorListView.VistorViewHolder to its child in the item layout by
 * id, and clears the fields on unbind. The constructor does all the lookups at once.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted field
 * name appears in that error. unbind may run only once per binding, because a second call finds
 * the stored target already null and throws.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VistorListView$VistorViewHolder_ViewBinding implements Unbinder {
  private VistorListView.VistorViewHolder target;

  public VistorListView$VistorViewHolder_ViewBinding(VistorListView.VistorViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.flAgeBox = Utils.findRequiredViewAsType(source, R.id.fl_age_box, "field 'flAgeBox'", FrameLayout.class);
    target.ivRealMan = Utils.findRequiredViewAsType(source, R.id.iv_real_man, "field 'ivRealMan'", ImageView.class);
    // tvAge and ivGenderimg bind to the gender_age_* ids, not to ids that match their field names.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvAge'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivGenderimg = Utils.findRequiredViewAsType(source, R.id.gender_age_img, "field 'ivGenderimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VistorListView.VistorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvName = null;
    target.civAvatar = null;
    target.tvDesc = null;
    target.flAgeBox = null;
    target.ivRealMan = null;
    target.tvAge = null;
    target.ivStatus = null;
    target.tvTime = null;
    target.ivGenderimg = null;
  }
}
