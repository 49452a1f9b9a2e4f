/*
 * Keeps the greeting counter current: on every text change it writes the edit field's length over
 * a fixed 40, so 12 typed characters show as 12/40.
 */
package com.live.android.erliaorio.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class GreetCountTextWatcher implements TextWatcher {

    final GreetMessageEditActivity activity;

    GreetCountTextWatcher(GreetMessageEditActivity activity) {

        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The length is read from etGreet rather than the callback's sequence argument, so this
        // watcher belongs on etGreet.
        this.activity.tvGreetMaxNum.setText(String.format(Locale.getDefault(), "%d/40", this.activity.etGreet.getText().length()));
    }

}
