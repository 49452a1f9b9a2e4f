/*
 * Handles a pick in the activity's list dialog: it closes the dialog and starts the image-saving
 * task.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.AdapterView;

class GeneralWebViewItemClickListener implements AdapterView.OnItemClickListener {
    final GeneralWebViewActivity activity;

    GeneralWebViewItemClickListener(GeneralWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.listDialog.dismiss();
        // The clicked position is not read, so every item starts the same save, and the task is
        // given no arguments.
        new GeneralWebViewActivity.SaveImageTask(activity).execute(new String[0]);
    }
}
