package com.live.android.erliaorio.activity.circle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

/**
 * Binds one photo cell's picture and delete icon. The $ matches the nested holder's binary name,
 * which is how ButterKnife.bind finds this class.
 */
public class SendSNSActivity$FeedbackViewHolder_ViewBinding implements Unbinder {
  private SendSNSActivity.FeedbackViewHolder target;

  public SendSNSActivity$FeedbackViewHolder_ViewBinding(SendSNSActivity.FeedbackViewHolder target,
      View source) {
    this.target = target;

    target.userPhotoImg = Utils.findRequiredViewAsType(source, R.id.user_photo_img, "field 'userPhotoImg'", ImageView.class);
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendSNSActivity.FeedbackViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhotoImg = null;
    target.deleteImg = null;
  }
}
