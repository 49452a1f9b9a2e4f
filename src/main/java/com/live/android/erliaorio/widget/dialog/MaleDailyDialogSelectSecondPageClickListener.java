/*
 * Moves the MaleDailyDialog pager to page 1, the job page when sign-in is shown; with one page,
 * ViewPager clamps the index to 0.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class MaleDailyDialogSelectSecondPageClickListener implements View.OnClickListener {
    final MaleDailyDialog dialog;


    MaleDailyDialogSelectSecondPageClickListener(MaleDailyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.mPager.setCurrentItem(1);
    }
}
