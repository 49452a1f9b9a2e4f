/*
 * Fills the report dialog's view with handlers for its not-report and report buttons, each given
 * this listener and the dialog, and sets the reward line by the session user's gender.
 */
package com.live.android.erliaorio.activity.call;

import android.widget.TextView;

import com.live.android.erliaorio.support.UserSessionState;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

class ReportDialogConvertListener extends ViewConvertListener {
        CallFinishUserActivity activity;

        @Override
        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

            holder.getView(R.id.tv_no_report).setOnClickListener(new NoReportClickListener(this, dialog));

            holder.getView(R.id.tv_report).setOnClickListener(new ReportClickListener(this, dialog));
            TextView textView = (TextView) holder.getView(R.id.tv_reward);
            // Male users see the reward stated in diamonds, and everyone else in charm; the amount
            // is 200 either way.
            if (UserSessionState.getInstance().isMale()){
                textView.setText("请勿恶意举报，核实举报属实的奖励 200 钻石");
            }else {
                textView.setText("请勿恶意举报，核实举报属实的奖励 200 魅力");
            }
        }
    }
