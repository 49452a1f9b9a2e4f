/*
 * Finds the photo image, delete image and photo frame inside one feedback grid item and stores
 * them on its FeedbackViewHolder. unbind nulls those three fields and throws IllegalStateException
 * if called a second time. No click listeners are set here, so unbind has none to remove.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class FeedBackActivity$FeedbackViewHolder_ViewBinding implements Unbinder {
  private FeedBackActivity.FeedbackViewHolder target;

  public FeedBackActivity$FeedbackViewHolder_ViewBinding(FeedBackActivity.FeedbackViewHolder target,
      View source) {
    this.target = target;

    target.userPhotoImg = Utils.findRequiredViewAsType(source, R.id.user_photo_img, "field 'userPhotoImg'", ImageView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    target.photoAlbumFm = Utils.findRequiredViewAsType(source, R.id.photo_album_fm, "field 'photoAlbumFm'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity.FeedbackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhotoImg = null;
    target.deleteImg = null;
    target.photoAlbumFm = null;
  }
}
