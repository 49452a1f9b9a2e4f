/*
 * Click listener that dismisses the given SelectPriceDialog, whichever view was clicked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class SelectPriceDismissListener implements View.OnClickListener {
    final SelectPriceDialog dialog;

    SelectPriceDismissListener(SelectPriceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
