/*
 * Binds the six views of one daily-task list row onto the fields of a
 * DailyTaskDialog.DailyTaskViewHolder, looking each up by id in the row view. unbind() then clears
 * those fields so the holder no longer refers to the row's views. A lookup fails at construction
 * if an id is missing or the view has a different type. A second unbind() throws.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class DailyTaskDialog$DailyTaskViewHolder_ViewBinding implements Unbinder {
    private DailyTaskDialog.DailyTaskViewHolder target;

    public DailyTaskDialog$DailyTaskViewHolder_ViewBinding(DailyTaskDialog.DailyTaskViewHolder target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
        target.tvdesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvdesc'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.tvProfitStatus = Utils.findRequiredViewAsType(source, R.id.tv_profit_status, "field 'tvProfitStatus'", TextView.class);
        target.ivProgess = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgess'", ImageView.class);
    }

    @Override
    public void unbind() {
        DailyTaskDialog.DailyTaskViewHolder target = this.target;
        // Clearing target first is what makes a repeated unbind() fail here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvname = null;
        target.tvdesc = null;
        target.tvProfit = null;
        target.tvProfitStatus = null;
        target.ivProgess = null;
    }
}
