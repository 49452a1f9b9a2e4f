package com.live.android.erliaorio.activity.me.work;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the name, ID and code fields: re-checks the commit button on every edit.
 */
class RealNameTextWatcher implements TextWatcher {
    final RealNameActivity activity;

    RealNameTextWatcher(RealNameActivity activity) {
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
        activity.updateCommitState();
    }
}
