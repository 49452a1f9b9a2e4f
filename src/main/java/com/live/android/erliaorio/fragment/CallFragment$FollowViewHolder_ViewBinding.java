/*
 * Attaches the five views of a call-record row holder and releases them. The constructor looks
 * each id up in the row view and stores it in the holder's field; unbind clears its own target
 * first and then sets those five fields back to null.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class CallFragment$FollowViewHolder_ViewBinding implements Unbinder {
  private CallFragment.FollowViewHolder target;

  public CallFragment$FollowViewHolder_ViewBinding(CallFragment.FollowViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name is used in that error, so the row layout must contain all five ids
    // with matching types.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CallFragment.FollowViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.time_tv = null;
    target.content_tv = null;
    target.content_ll = null;
  }
}
