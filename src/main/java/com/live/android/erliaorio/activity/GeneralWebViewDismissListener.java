/*
 * Reloads the activity's web view whenever the dialog it watches is dismissed.
 */
package com.live.android.erliaorio.activity;

import android.content.DialogInterface;

class GeneralWebViewDismissListener implements DialogInterface.OnDismissListener {
    final GeneralWebViewActivity activity;

    GeneralWebViewDismissListener(GeneralWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.webView.reload();
    }
}
