/*
 * Confirm-button handler for TextConfigDialog that opens GeneralWebViewActivity with a url, a
 * display name and an empty shareCode as extras.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.GeneralWebViewActivity;

class PlatformStatementListener implements View.OnClickListener {
    final TextConfigDialog dialog;

    PlatformStatementListener(TextConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.getContext(), GeneralWebViewActivity.class);
        intent.putExtra("url", "http://static.example/platform_statement.png");
        intent.putExtra("name", "平台声明");
        intent.putExtra("shareCode", "");
        dialog.getContext().startActivity(intent);
        // The dialog is dismissed only after startActivity, so its context is still attached while
        // the intent is built and launched.
        dialog.dismiss();
    }
}
