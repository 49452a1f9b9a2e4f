package com.live.android.erliaorio.activity.me.work;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * About field of the work station form: the counter shows the trimmed length out of 20, the
 * about limit of the profile editor, and the next button is re-checked.
 */
class WorkStationAboutWatcher implements TextWatcher {
    final WorkStationBaseInfoActivity activity;

    WorkStationAboutWatcher(WorkStationBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.aboutLimitTv.setText(s.toString().trim().length() + "/20");
        activity.updateNextButton();
    }
}
