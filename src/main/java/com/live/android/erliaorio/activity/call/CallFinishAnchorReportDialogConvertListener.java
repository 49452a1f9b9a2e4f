/*
 * Fills in the report dialog's views when NiceDialog hands them over: the decline and report
 * buttons each get a listener built from this converter and the dialog, and the reward line names
 * its unit by the current user's gender.
 */
package com.live.android.erliaorio.activity.call;

import android.widget.TextView;

import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * Wires the report dialog buttons. The 200 reward is labelled 钻石 for male users and 魅力 otherwise.
 */
class CallFinishAnchorReportDialogConvertListener extends ViewConvertListener {
    
    /**
     * Not assigned in this class; the code that creates the converter sets it.
     */
    CallFinishAnchorActivity activity;
    
    @Override
    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        holder.getView(R.id.tv_no_report).setOnClickListener(new CallFinishAnchorDismissClick(this, dialog));
        holder.getView(R.id.tv_report).setOnClickListener(new CallFinishAnchorReportClick(this, dialog));
        TextView rewardTv = holder.getView(R.id.tv_reward);
        // The gender flag is read from the UserSessionState singleton each time the view is filled
        // in.
        if (UserSessionState.getInstance().isMale()) {
            rewardTv.setText("请勿恶意举报，核实举报属实的奖励" + " 200 " + "钻石");
        } else {
            rewardTv.setText("请勿恶意举报，核实举报属实的奖励" + " 200 " + "魅力");
        }
    }
}
