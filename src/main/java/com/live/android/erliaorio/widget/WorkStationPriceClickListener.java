/*
 * Confirms a price choice: it reads the current price from the check view's price dialog and
 * passes it to updatePrice on that same view.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class WorkStationPriceClickListener implements View.OnClickListener {

    final WorkStationMainCheck workStationCheck;

    WorkStationPriceClickListener(WorkStationMainCheck workStationCheck) {
        this.workStationCheck = workStationCheck;
    }

    @Override
    public void onClick(View v) {
        workStationCheck.updatePrice(workStationCheck.selectPriceDialog.getCurrentPrice());
    }
}
