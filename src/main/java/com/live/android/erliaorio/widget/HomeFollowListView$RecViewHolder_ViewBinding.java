/*
 * Generated ButterKnife binding for the recommendation-cell holder: it fills the holder's five
 * view fields from the inflated cell and nulls them again in unbind.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class HomeFollowListView$RecViewHolder_ViewBinding implements Unbinder {
  private HomeFollowListView.RecViewHolder target;

  /**
   * Construction fails if any id is missing from source or has a different view type, so the cell
   * layout must carry all five ids with these types.
   */
  public HomeFollowListView$RecViewHolder_ViewBinding(HomeFollowListView.RecViewHolder target,
      View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
    target.follow_btn = Utils.findRequiredViewAsType(source, R.id.follow_btn, "field 'follow_btn'", Button.class);
  }

  @Override
  public void unbind() {
    // This is the same one-shot guard as the row binding: after the first call target is null, so
    // a repeat unbind throws IllegalStateException.
    HomeFollowListView.RecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.statusImg = null;
    target.nameTv = null;
    target.contentFl = null;
    target.follow_btn = null;
  }
}
