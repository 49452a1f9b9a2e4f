package com.live.android.erliaorio.activity.me.work;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Nickname field of the work station form: the counter shows the trimmed length out of 8, the
 * nickname limit of the profile editor, and the next button is re-checked.
 */
class WorkStationNickWatcher implements TextWatcher {
    final WorkStationBaseInfoActivity activity;

    WorkStationNickWatcher(WorkStationBaseInfoActivity activity) {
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
        activity.nickLimitTv.setText(s.toString().trim().length() + "/8");
        activity.updateNextButton();
    }
}
