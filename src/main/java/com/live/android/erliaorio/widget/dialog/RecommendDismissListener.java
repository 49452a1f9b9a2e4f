/*
 * When the RegisterRecommendDialog is dismissed before it has sent data, calls its requestData
 * with an empty JSON array of ids.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.DialogInterface;

import org.json.JSONArray;

class RecommendDismissListener implements DialogInterface.OnDismissListener {
    final RegisterRecommendDialog registerDialog;

    RecommendDismissListener(RegisterRecommendDialog registerRecommendDialog) {
        this.registerDialog = registerRecommendDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The hasRendData check keeps this from sending again when the dialog already sent its
        // data before closing.
        if (!registerDialog.hasRendData) {
            JSONArray successIds = new JSONArray();
            registerDialog.requestData(successIds);
        }

    }
}
