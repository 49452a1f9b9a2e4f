/*
 * Closes the NewUserDialog when its view is tapped, with no other effect.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class NewUserDismissClickListener implements View.OnClickListener {
    final NewUserDialog dialog;

    NewUserDismissClickListener(NewUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
