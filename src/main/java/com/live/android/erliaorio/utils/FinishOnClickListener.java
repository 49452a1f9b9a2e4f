/*
 * Click listener that finishes the held Activity when clicked, and does nothing if that Activity
 * is null.
 */
package com.live.android.erliaorio.utils;

import android.app.Activity;
import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final Activity activity;

    FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.finish();
        }
    }
}
