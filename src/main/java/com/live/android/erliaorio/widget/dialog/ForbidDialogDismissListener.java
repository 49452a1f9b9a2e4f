/*
 * Closes the ForbidDialog when its view is tapped, with no other effect.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class ForbidDialogDismissListener implements View.OnClickListener {
    final ForbidDialog dialog;

    ForbidDialogDismissListener(ForbidDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
