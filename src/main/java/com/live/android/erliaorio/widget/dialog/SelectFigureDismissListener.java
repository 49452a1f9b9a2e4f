/*
 * Click listener that dismisses the given SelectFigureDialog, whichever view was clicked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class SelectFigureDismissListener implements View.OnClickListener {
    final SelectFigureDialog dialog;

    SelectFigureDismissListener(SelectFigureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
