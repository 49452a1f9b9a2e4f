/*
 * Connects a FriendAskAdapter.FriendAskViewHolder to the views of one item_friend_ask row: the
 * avatar, name, about text, age, gender icon, status, and the agree and reject buttons. The
 * constructor fills each holder field from source by id, and unbind nulls the same fields. Each
 * instance binds one holder and can be unbound once.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendAskAdapter$FriendAskViewHolder_ViewBinding implements Unbinder {
  private FriendAskAdapter.FriendAskViewHolder target;

  public FriendAskAdapter$FriendAskViewHolder_ViewBinding(
      FriendAskAdapter.FriendAskViewHolder target, View source) {
    this.target = target;

    // A missing id or an unexpected view type makes this lookup fail with the quoted field name,
    // so the layout and the holder fields must be changed together.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'circleImageView'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvGenderAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvGenderAge'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tvAgree is looked up by the iv_greet id but must be a TextView there, or the typed lookup
    // fails.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.iv_greet, "field 'tvAgree'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.gender_age_img = Utils.findRequiredViewAsType(source, R.id.gender_age_img, "field 'gender_age_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling the target before the views makes a second unbind throw instead of silently
    // succeeding.
    FriendAskAdapter.FriendAskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight view references are dropped so that the holder no longer keeps the row's views
    // reachable.
    target.circleImageView = null;
    target.tvUserName = null;
    target.tvAbout = null;
    target.tvGenderAge = null;
    target.tvStatus = null;
    target.tvAgree = null;
    target.tvReject = null;
    target.gender_age_img = null;
  }
}
