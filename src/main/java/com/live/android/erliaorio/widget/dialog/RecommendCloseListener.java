/*
 * Dismisses the given RegisterRecommendDialog when the view it is attached to is clicked.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class RecommendCloseListener implements View.OnClickListener {
    final RegisterRecommendDialog registerDialog;

    RecommendCloseListener(RegisterRecommendDialog registerRecommendDialog) {
        this.registerDialog = registerRecommendDialog;
    }

    @Override
    public void onClick(View view) {
        registerDialog.dismiss();
    }
}
