/*
 * Connects the five views of one discover list row to the fields of a
 * DiscoverFragment.DisViewHolder, and clears them again. ButterKnife.bind in the holder's
 * constructor reaches this class through the holder's class name with _ViewBinding appended. The
 * constructor looks each view up by id inside the row, and unbind sets the same five fields back
 * to null.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.live.android.yy.R;

public class DiscoverFragment$DisViewHolder_ViewBinding implements Unbinder {
  private DiscoverFragment.DisViewHolder target;

  public DiscoverFragment$DisViewHolder_ViewBinding(DiscoverFragment.DisViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the row layout lacks the
    // id or the view has a different type.
    target.headImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countNewTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.count_new_tv, "field 'countNewTv'", TextView.class);
    target.sayHiImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.say_hi_img, "field 'sayHiImg'", ImageView.class);
    target.contentLl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment.DisViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.countNewTv = null;
    target.sayHiImg = null;
    target.contentLl = null;
  }
}
