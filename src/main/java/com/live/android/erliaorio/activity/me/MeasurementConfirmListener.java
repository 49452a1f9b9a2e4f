/*
 * Confirms figureDialog in UserInfoEditActivity. The combined result text goes to sanWeiTv, while
 * bust, hip and waist are stored separately in userBaseInfo and sent as three fields in a single
 * save request.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import java.util.HashMap;

/**
 * 三围弹窗
 */
class MeasurementConfirmListener implements View.OnClickListener {

    final UserInfoEditActivity activity;

    MeasurementConfirmListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.figureDialog.dismiss();
        activity.sanWeiTv.setText(activity.figureDialog.getResult());

        HashMap<String, Object> params = new HashMap<>();
        // Unlike the label, these values come from the dialog's own getters, not from the
        // displayed text.
        params.put("bust", activity.figureDialog.getBust());
        params.put("hip", activity.figureDialog.getHip());
        params.put("waist", activity.figureDialog.getWaist());
        activity.userBaseInfo.setBust(activity.figureDialog.getBust());
        activity.userBaseInfo.setHip(activity.figureDialog.getHip());
        activity.userBaseInfo.setWaist(activity.figureDialog.getWaist());
        activity.saveUserInfoRequest(params);
    }
}
