/*
 * Click handler for AuthGuideDialog that opens SelectGenderActivity with the user details saved in
 * UserInfoSharedPreference and then finishes the current screen.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.unlogin.SelectGenderActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;

class SelectGenderClickListener implements View.OnClickListener {
    final AuthGuideDialog dialog;
    final Context context;

    SelectGenderClickListener(AuthGuideDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // context must be an Activity, because it is cast to one so it can be finished after the
        // new screen starts; any other Context throws ClassCastException.
        Intent it = new Intent(context, SelectGenderActivity.class);
        it.putExtra("userInfo", UserInfoSharedPreference.getUserDetailInfo(context));
        context.startActivity(it);
        ((Activity) context).finish();
    }
}
