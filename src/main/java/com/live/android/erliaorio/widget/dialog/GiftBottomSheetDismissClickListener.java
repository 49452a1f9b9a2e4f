/*
 * Closes the GiftBottomSheetDialog when its view is tapped, with no other effect.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class GiftBottomSheetDismissClickListener implements View.OnClickListener {
    final GiftBottomSheetDialog dialog;

    GiftBottomSheetDismissClickListener(GiftBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
