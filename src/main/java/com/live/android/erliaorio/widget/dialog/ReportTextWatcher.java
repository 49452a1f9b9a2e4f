/*
 * Keeps the report dialog's counter and submit button in step with the text field. After each edit
 * it shows the trimmed length over 200 and enables operationBtn only when the trimmed text is
 * non-empty and isSelectType is true.
 */
package com.live.android.erliaorio.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ReportTextWatcher implements TextWatcher {
    final ReportDialog reportDialog;

    ReportTextWatcher(ReportDialog dialog) {
        this.reportDialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Counts trimmed characters, so the input "  ab " shows 2/200.
        reportDialog.limitTv.setText(reportDialog.et.getText().toString().trim().length() + "/200");
        if (!TextUtils.isEmpty(reportDialog.et.getText().toString().trim()) && reportDialog.isSelectType) {
            reportDialog.operationBtn.setEnabled(true);
        }
        else {
            reportDialog.operationBtn.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
