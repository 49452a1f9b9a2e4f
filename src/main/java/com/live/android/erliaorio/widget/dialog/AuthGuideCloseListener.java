/*
 * Click handler that dismisses the given AuthGuideDialog whenever the view it is attached to is
 * tapped.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class AuthGuideCloseListener implements View.OnClickListener {
    final AuthGuideDialog dialog;

    AuthGuideCloseListener(AuthGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
