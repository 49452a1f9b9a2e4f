package com.live.android.erliaorio.widget.dialog;

import android.view.View;

class FemaleGreetDismissListener implements View.OnClickListener {
    final FemaleGreetDialog dialog;

    FemaleGreetDismissListener(FemaleGreetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
