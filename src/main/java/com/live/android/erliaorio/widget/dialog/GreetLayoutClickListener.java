/*
 * Opens the greet message picker with TYPE 1 and waits for its result through the greet dialog
 * under request code 307.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.GreetMessageSelectActivity;

class GreetLayoutClickListener implements View.OnClickListener {
    final FemaleGreetDialog dialog;

    GreetLayoutClickListener(FemaleGreetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.getContext(), GreetMessageSelectActivity.class);
        intent.putExtra("TYPE", 1);
        // The text greet listener uses TYPE 2 and code 308, so the two results arrive under
        // different request codes.
        dialog.startActivityForResult(intent, 307);
    }
}
