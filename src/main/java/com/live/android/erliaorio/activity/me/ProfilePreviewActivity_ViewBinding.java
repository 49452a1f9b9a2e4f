/*
 * Wires ProfilePreviewActivity to its layout. The constructor looks up each required view by id,
 * casts it, and stores it in the activity's package-visible fields. It also attaches click
 * listener objects to civ_avatar and rl_content that hold this binding and the activity. unbind
 * undoes all of this, and it may be called only once.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ProfilePreviewActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's own fields are cleared.
   */
  private View avatarView;

  private View contentView;

  public ProfilePreviewActivity_ViewBinding(ProfilePreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onClick'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new ProfilePreviewClickListenerA(this, target));
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUsername'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvAbout'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.voiceFl = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'voiceFl'", LinearLayout.class);
    // rl_content is bound only for its click, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    contentView = view;
    view.setOnClickListener(new ProfilePreviewClickListenerB(this, target));
  }

  @Override
  public void unbind() {
    ProfilePreviewActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.ivUserImg = null;
    target.tvUsername = null;
    target.tvAbout = null;
    target.tvLocation = null;
    target.tvAge = null;
    target.ivStatus = null;
    target.ivPlay = null;
    target.voiceFl = null;

    // Detaching the listeners keeps the views from holding on to the activity through them.
    avatarView.setOnClickListener(null);
    avatarView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
