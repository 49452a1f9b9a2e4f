/*
 * Closes the DatePickDialog when its view is tapped, with no other effect.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class DatePickDismissClickListener implements View.OnClickListener {
    final DatePickDialog dialog;

    DatePickDismissClickListener(DatePickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
