package com.live.android.erliaorio.widget.dialog;

import android.view.View;

/**
 * Click handler whose only effect is dismissing the MatchingDialog.
 */
class MatchingDismissClickListener implements View.OnClickListener {
    final MatchingDialog dialog;


    MatchingDismissClickListener(MatchingDialog matchingDialog) {
        dialog = matchingDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
