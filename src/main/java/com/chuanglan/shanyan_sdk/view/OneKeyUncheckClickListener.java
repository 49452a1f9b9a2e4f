/*
 * Click handler that turns the one-key page's agreement checkbox off and shows the unchecked
 * layout instead of the checked one.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 复选框未选中点击监听
 * 切换到未选中状态
 */
class OneKeyUncheckClickListener implements View.OnClickListener {
    final ShanYanOneKeyActivity activity;

    OneKeyUncheckClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkBox != null && activity.uncheckedLayout != null) {
            // The change listener fires only if the box was checked before, since setChecked
            // ignores an unchanged state.
            activity.checkBox.setChecked(false);
            activity.checkedLayout.setVisibility(View.GONE);
            activity.uncheckedLayout.setVisibility(View.VISIBLE);
        }
    }
}
