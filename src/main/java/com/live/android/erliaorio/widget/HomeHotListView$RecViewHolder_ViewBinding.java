/*
 * Binds the four view fields of a HomeHotListView.RecViewHolder to the views of one recommendation
 * item by resource id, and clears them again in unbind. The constructor fails through ButterKnife
 * if any id is missing or has the wrong type. unbind throws if it is called a second time, because
 * the first call sets target to null.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class HomeHotListView$RecViewHolder_ViewBinding implements Unbinder {
  private HomeHotListView.RecViewHolder target;

  public HomeHotListView$RecViewHolder_ViewBinding(HomeHotListView.RecViewHolder target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeHotListView.RecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.statusImg = null;
    target.nameTv = null;
    target.contentFl = null;
  }
}
