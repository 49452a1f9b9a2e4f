/*
 * List item handler for CallRechargeDialog that takes the RechargeInfo at index id from
 * rechargeInfoList_normal as currentRecharge and then asks the adapter to redraw every row.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.bean.RechargeInfo;

class RechargeItemClickListener implements AdapterView.OnItemClickListener {
    final CallRechargeDialog dialog;

    RechargeItemClickListener(CallRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.currentRecharge = (RechargeInfo) dialog.rechargeInfoList_normal.get((int) id);
        dialog.rechargeAdapter.notifyDataSetChanged();
    }
}
