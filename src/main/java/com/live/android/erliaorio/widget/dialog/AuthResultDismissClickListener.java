/*
 * Closes the AuthResultDialog when its view is tapped, with no other effect.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class AuthResultDismissClickListener implements View.OnClickListener {
    final AuthResultDialog dialog;

    AuthResultDismissClickListener(AuthResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
