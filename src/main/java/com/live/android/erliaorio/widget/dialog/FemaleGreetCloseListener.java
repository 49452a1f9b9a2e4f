/*
 * Click listener that dismisses the FemaleGreetDialog it was built with.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class FemaleGreetCloseListener implements View.OnClickListener {
    final FemaleGreetDialog dialog;

    FemaleGreetCloseListener(FemaleGreetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
