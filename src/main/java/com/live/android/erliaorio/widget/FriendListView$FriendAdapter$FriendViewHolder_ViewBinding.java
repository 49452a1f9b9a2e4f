/*
 * Butter Knife view binding for a friend row holder: the constructor looks up four child views of
 * the row by id and stores them on the holder, and unbind sets those fields back to null.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.live.android.yy.R;

public class FriendListView$FriendAdapter$FriendViewHolder_ViewBinding implements Unbinder {
  private FriendListView.FriendAdapter.FriendViewHolder target;

  public FriendListView$FriendAdapter$FriendViewHolder_ViewBinding(FriendListView.FriendAdapter.FriendViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here, and the
    // quoted field name appears in that error.
    target.headImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'contentTv'", TextView.class);
    target.ivStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.status_img, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendListView.FriendAdapter.FriendViewHolder target = this.target;
    // A second unbind throws instead of passing quietly, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.contentTv = null;
    target.ivStatus = null;
  }
}
