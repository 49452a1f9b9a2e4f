/*
 * Moves the MaleDailyDialog pager to page 0: the sign-in page when two pages were built, otherwise
 * the job page.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class MaleDailyDialogSelectFirstPageClickListener implements View.OnClickListener {
    final MaleDailyDialog dialog;


    MaleDailyDialogSelectFirstPageClickListener(MaleDailyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.mPager.setCurrentItem(0);
    }
}
