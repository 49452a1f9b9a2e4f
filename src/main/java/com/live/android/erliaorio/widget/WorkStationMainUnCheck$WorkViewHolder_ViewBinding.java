/*
 * ButterKnife binding for WorkViewHolder. The constructor looks up three required child views by
 * id and type and assigns them to the holder's fields, failing with an error that names the field
 * if one is missing or of the wrong type.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class WorkStationMainUnCheck$WorkViewHolder_ViewBinding implements Unbinder {
  private WorkStationMainUnCheck.WorkViewHolder target;

  public WorkStationMainUnCheck$WorkViewHolder_ViewBinding(WorkStationMainUnCheck.WorkViewHolder target,
      View source) {
    this.target = target;

    target.workStationTv = Utils.findRequiredViewAsType(source, R.id.work_station_tv, "field 'workStationTv'", TextView.class);
    target.workStationStateTv = Utils.findRequiredViewAsType(source, R.id.work_station_state_tv, "field 'workStationStateTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkStationMainUnCheck.WorkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // clearing again.
    this.target = null;

    target.workStationTv = null;
    target.workStationStateTv = null;
    target.contentLl = null;
  }
}
