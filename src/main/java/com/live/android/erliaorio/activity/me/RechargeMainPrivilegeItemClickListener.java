/*
 * Selects a privilege recharge option on tap, storing it in selectedInfo and refreshing both the
 * privilege and normal adapters so each redraws against the one shared selection.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.AdapterView;

class RechargeMainPrivilegeItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeMainActivity activity;

    RechargeMainPrivilegeItemClickListener(RechargeMainActivity rechargeMainActivity) {
        this.activity = rechargeMainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes privilegeList by the row id rather than by the position argument.
        activity.selectedInfo = activity.privilegeList.get((int) id);
        activity.privilegeAdapter.notifyDataSetChanged();
        activity.normalAdapter.notifyDataSetChanged();
    }
}
