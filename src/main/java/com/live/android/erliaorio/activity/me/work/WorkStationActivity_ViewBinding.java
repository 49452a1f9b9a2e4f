/*
 * Connects WorkStationActivity to its layout by filling its two panel fields, and unbind clears
 * them again; no click listeners are set.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.WorkStationMainCheck;
import com.live.android.erliaorio.widget.WorkStationMainUnCheck;
import com.live.android.yy.R;

public class WorkStationActivity_ViewBinding implements Unbinder {
    private WorkStationActivity target;

    public WorkStationActivity_ViewBinding(WorkStationActivity target, View source) {
        this.target = target;

        // Binding fails at once if either panel id is missing or belongs to another view type.
        target.workStationMainCheck = Utils.findRequiredViewAsType(source, R.id.work_station_main_check, "field 'workStationMainCheck'", WorkStationMainCheck.class);
        target.workStationMainUncheck = Utils.findRequiredViewAsType(source, R.id.work_station_main_uncheck, "field 'workStationMainUncheck'", WorkStationMainUnCheck.class);
    }

    @Override
    public void unbind() {
        WorkStationActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workStationMainCheck = null;
        target.workStationMainUncheck = null;
    }
}
