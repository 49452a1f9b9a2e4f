/*
 * Opens the greet message picker with TYPE 2 and waits for its result through the greet dialog
 * under request code 308, which is separate from the TYPE 1 picker's code 307.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.GreetMessageSelectActivity;

class TextGreetClickListener implements View.OnClickListener {
    final FemaleGreetDialog dialog;

    TextGreetClickListener(FemaleGreetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.getContext(), GreetMessageSelectActivity.class);
        intent.putExtra("TYPE", 2);
        dialog.startActivityForResult(intent, 308);
    }
}
