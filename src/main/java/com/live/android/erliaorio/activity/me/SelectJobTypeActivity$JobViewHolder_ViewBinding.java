/*
 * Binds the three views of a job row into a JobViewHolder by id, and unbind clears them again;
 * findRequiredViewAsType throws if the row layout lacks one of these ids or the view has another
 * type.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class SelectJobTypeActivity$JobViewHolder_ViewBinding implements Unbinder {
  private SelectJobTypeActivity.JobViewHolder target;

  public SelectJobTypeActivity$JobViewHolder_ViewBinding(SelectJobTypeActivity.JobViewHolder target, View source) {
    this.target = target;

    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.selectedImg = Utils.findRequiredViewAsType(source, R.id.selected_img, "field 'selectedImg'", ImageView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectJobTypeActivity.JobViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails the null check above
    // instead of clearing twice.
    this.target = null;

    target.jobTv = null;
    target.selectedImg = null;
    target.contentLl = null;
  }
}
