/*
 * Confirms heightDialog in UserInfoEditActivity. The chosen result is shown in heightTv, copied
 * into userBaseInfo and sent to the server under "height".
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import java.util.HashMap;

/**
 * 身高弹窗
 */
class HeightConfirmListener implements View.OnClickListener {

    final UserInfoEditActivity activity;

    HeightConfirmListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.heightDialog.dismiss();
        activity.heightTv.setText(activity.heightDialog.getResult());
        activity.userBaseInfo.setHeight(activity.heightDialog.getResult());

        HashMap<String, Object> params = new HashMap<>();
        // Reads the label back and trims it, so the request carries exactly the displayed text.
        params.put("height", activity.heightTv.getText().toString().trim());
        activity.saveUserInfoRequest(params);
    }
}
