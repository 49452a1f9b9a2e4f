/*
 * Opens AgreeActivity with argument 1 from the stored context when tapped, pairing with the
 * first-option listener, which passes 0; the AgreeDialog stays showing behind it.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Context;
import android.view.View;

import com.live.android.erliaorio.activity.AgreeActivity;

class AgreeDialogSecondOptionClickListener implements View.OnClickListener {
    final AgreeDialog dialog;
    final Context context;

    AgreeDialogSecondOptionClickListener(AgreeDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AgreeActivity.start(context, 1);
    }
}
