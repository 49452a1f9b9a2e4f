/*
 * Confirms incomeDialog in UserInfoEditActivity. It shows the result in incomeTv and sends the
 * trimmed label text under "salary".
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import java.util.HashMap;

/**
 * 收入弹窗
 */
class SalaryConfirmListener implements View.OnClickListener {

    final UserInfoEditActivity activity;

    SalaryConfirmListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.incomeDialog.dismiss();
        activity.incomeTv.setText(activity.incomeDialog.getResult());

        HashMap<String, Object> params = new HashMap<>();
        // userBaseInfo is left as it was, and only the request carries the new value.
        params.put("salary", activity.incomeTv.getText().toString().trim());
        activity.saveUserInfoRequest(params);
    }
}
