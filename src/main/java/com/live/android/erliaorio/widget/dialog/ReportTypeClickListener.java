/*
 * Records the clicked report type position on the owning ReportDialog and refreshes the adapter so
 * the selection redraws.
 */
package com.live.android.erliaorio.widget.dialog;

import android.text.TextUtils;
import android.view.View;

class ReportTypeClickListener implements View.OnClickListener {
    final ReportDialog.ReportTypeAdapter adapter;
    final int position;

    ReportTypeClickListener(ReportDialog.ReportTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.reportDialog.index = position;
        adapter.notifyDataSetChanged();
        adapter.reportDialog.isSelectType = true;
        // The button is enabled only when the text field is non-empty, and it is never disabled
        // here.
        if (!TextUtils.isEmpty(adapter.reportDialog.et.getText().toString())){
            adapter.reportDialog.operationBtn.setEnabled(true);
        }
    }
}
