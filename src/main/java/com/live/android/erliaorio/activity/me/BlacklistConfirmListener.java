/*
 * Confirms blacklisting on the user detail screen: it first dismisses the activity's shared
 * confirmation dialog, then calls setBlacklist with 1, where the menu's remove row passes 0.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

/**
 * @anno: 确定拉黑
 **/
class BlacklistConfirmListener implements View.OnClickListener {

    final UserDetailActivity activity;

    BlacklistConfirmListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commDialog.dismiss();
        activity.setBlacklist(1);
    }
}
