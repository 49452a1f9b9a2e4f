/*
 * Click handler that dismisses the given GiftRecordDialog whenever the attached view is tapped.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class GiftRecordCloseListener implements View.OnClickListener {
    final GiftRecordDialog dialog;

    GiftRecordCloseListener(GiftRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
