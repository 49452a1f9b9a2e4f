/*
 * Click handler that forces the CMCC agreement checkbox on and shows the checked layout in place
 * of the unchecked one.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 复选框选中点击监听
 * 切换到选中状态
 */
class CmccCheckOnClickListener implements View.OnClickListener {
    final CmccLoginActivity activity;

    CmccCheckOnClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkBox != null && activity.uncheckedLayout != null) {
            // setChecked fires the checkbox's change listener only when the state actually flips,
            // so a repeated click does not report again.
            activity.checkBox.setChecked(true);
            activity.uncheckedLayout.setVisibility(View.GONE);
            activity.checkedLayout.setVisibility(View.VISIBLE);
        }
    }
}
