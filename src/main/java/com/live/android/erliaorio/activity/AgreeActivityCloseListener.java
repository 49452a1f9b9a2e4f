/*
 * Click listener that closes the AgreeActivity it was built with, calling finish on every click.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

class AgreeActivityCloseListener implements View.OnClickListener {
    final AgreeActivity activity;

    AgreeActivityCloseListener(AgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
