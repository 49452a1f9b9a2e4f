/*
 * TimerTask that, when it runs, gets the InputMethodManager from the context and asks it to show
 * the soft keyboard for the given EditText with flags 0.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final Context context;
    final EditText text;

    ShowKeyboardTask(Context context, EditText text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(text, 0);
    }
}
