/*
 * Wraps a click listener so the dialog is dismissed before the wrapped listener runs; with a null
 * listener, a click only dismisses the dialog.
 */
package com.live.android.erliaorio.utils;

import android.view.View;

import com.live.android.erliaorio.widget.dialog.CommDialog;

class DismissThenClickListener implements View.OnClickListener {
    final CommDialog dialog;
    final View.OnClickListener listener;

    DismissThenClickListener(CommDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null)
            listener.onClick(view);
    }
}
