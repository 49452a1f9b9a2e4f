/*
 * Generated ButterKnife binding for the followed-user row holder. The constructor copies six views
 * from the inflated row into the holder's fields, and unbind clears them again. It is built once
 * per holder and can be unbound only once.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class HomeFollowListView$FollowViewHolder_ViewBinding implements Unbinder {
  private HomeFollowListView.FollowViewHolder target;

  /**
   * Each lookup finds the id under source and casts it to the given type. The quoted field name
   * labels the error raised when a required view is missing or has another type.
   */
  public HomeFollowListView$FollowViewHolder_ViewBinding(HomeFollowListView.FollowViewHolder target,
      View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.aboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Setting this.target to null first means a second unbind throws instead of doing nothing.
    // Nulling the holder's fields drops its references to the row views.
    HomeFollowListView.FollowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.aboutTv = null;
    target.statusImg = null;
    target.status_tv = null;
    target.content_ll = null;
  }
}
