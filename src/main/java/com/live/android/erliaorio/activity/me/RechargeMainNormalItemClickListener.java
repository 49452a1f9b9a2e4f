/*
 * Makes the tapped entry of the normal recharge list the activity's selectedInfo and then redraws
 * both recharge lists.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.AdapterView;

class RechargeMainNormalItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeMainActivity activity;

    RechargeMainNormalItemClickListener(RechargeMainActivity rechargeMainActivity) {
        this.activity = rechargeMainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, indexes normalList; an id of 2 selects normalList.get(2), so
        // the id must lie within the list.
        activity.selectedInfo = activity.normalList.get((int) id);
        activity.privilegeAdapter.notifyDataSetChanged();
        activity.normalAdapter.notifyDataSetChanged();
    }
}
