package com.live.android.erliaorio.widget.dialog;

import android.view.View;

/**
 * Click handler that dismisses the MatchingDialog and tells its cancel listener.
 */
class MatchingDismissClickListener implements View.OnClickListener {
    final MatchingDialog dialog;


    MatchingDismissClickListener(MatchingDialog matchingDialog) {
        dialog = matchingDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
