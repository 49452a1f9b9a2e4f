/*
 * Confirms the date picked in UserInfoEditActivity. When fromLogin is set, it refuses ages above
 * the configured maximum. Otherwise it shows the result, stores birthday and star sign in
 * userBaseInfo, sends both to the server and refreshes the next button.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import java.util.HashMap;

/**
 * 生日弹窗
 */
class BirthdayConfirmListener implements View.OnClickListener {

    final UserInfoEditActivity activity;

    BirthdayConfirmListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a loaded systemConfig the age limit is skipped. Example: with a maximum of 40, a
        // picked age of 41 shows the message and returns with the picker still open, and nothing
        // is saved.
        if (activity.systemConfig != null) {
            if (activity.fromLogin && activity.datePickDialog.getAge() > activity.systemConfig.getRegisterMaxAge()) {
                activity.showMessage("年龄超过" + activity.systemConfig.getRegisterMaxAge() + "岁不予注册");
                return;
            }
        }
        activity.datePickDialog.dismiss();
        activity.birthdayTv.setText(activity.datePickDialog.getResult());

        HashMap<String, Object> params = new HashMap<>();
        params.put("birthday", activity.datePickDialog.getBirthday());
        params.put("starSign", activity.datePickDialog.getStarSign());
        activity.userBaseInfo.setBirthday(activity.datePickDialog.getBirthday());
        activity.userBaseInfo.setStarSign(activity.datePickDialog.getStarSign());
        activity.saveUserInfoRequest(params);
        activity.updateNextButton();
    }
}
