/*
 * Starts AuthActivity from the AuthGuideDialog's context, passing the dialog's userBaseInfo as the
 * "userInfo" extra; the guide dialog itself is left open by this tap.
 */
package com.live.android.erliaorio.widget.dialog;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.AuthActivity;

class AuthGuideAuthClickListener implements View.OnClickListener {
    final AuthGuideDialog dialog;

    AuthGuideAuthClickListener(AuthGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(dialog.context, AuthActivity.class);
        intent.putExtra("userInfo", dialog.userBaseInfo);
        dialog.context.startActivity(intent);
    }
}
