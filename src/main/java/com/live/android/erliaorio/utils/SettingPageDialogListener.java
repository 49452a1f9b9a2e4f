/*
 * Click handler that dismisses the given CommDialog and then opens the settings page through
 * CommTool.goSettingPage with a plain Context, in that order on every click.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.view.View;

import com.live.android.erliaorio.widget.dialog.CommDialog;

class SettingPageDialogListener implements View.OnClickListener {
    final CommDialog dialog;
    final Context context;

    SettingPageDialogListener(CommDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CommTool.goSettingPage(context);
    }
}
