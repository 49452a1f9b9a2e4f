/*
 * Closes the InputDialog, allowing state loss, when its ResizeLayout reports y at least h; any
 * report whose initH is 0 is ignored.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.widget.ResizeLayout;

class InputDialogResizeListener implements ResizeLayout.OnResizeListener {
    final InputDialog dialog;

    InputDialogResizeListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void OnResize(int x, int y, int w, int h, int initH) {
        if (initH != 0) {
            if (y >= h) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }
}
