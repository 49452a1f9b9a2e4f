/*
 * Tracks the login guide's agreement checkbox. Each change stores the new state in the activity's
 * agreed flag, and when MJBUtil.isForMarket holds for the application it also calls initServices.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.widget.CompoundButton;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.MJBUtil;

class LoginGuideAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginGuideActivity activity;

    LoginGuideAgreementCheckListener(LoginGuideActivity loginGuideActivity) {
        this.activity = loginGuideActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.agreed = isChecked;
        // This check runs on every toggle, unchecking included, so initServices can be reached
        // more than once.
        if (MJBUtil.isForMarket(ErliaoApplication.getInstance())) {
            ErliaoApplication.getInstance().initServices();
        }
    }
}
