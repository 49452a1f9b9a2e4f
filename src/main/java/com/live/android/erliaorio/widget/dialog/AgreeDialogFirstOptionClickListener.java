/*
 * Opens AgreeActivity with argument 0 from the stored context when its view is tapped; the
 * second-option listener does the same with 1, and neither dismisses the dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Context;
import android.view.View;

import com.live.android.erliaorio.activity.AgreeActivity;

class AgreeDialogFirstOptionClickListener implements View.OnClickListener {
    final AgreeDialog dialog;
    final Context context;

    AgreeDialogFirstOptionClickListener(AgreeDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AgreeActivity.start(context, 0);
    }
}
