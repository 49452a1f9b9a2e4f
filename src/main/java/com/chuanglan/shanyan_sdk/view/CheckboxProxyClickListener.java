/*
 * Turns a click on whatever view it is attached to into performClick on the one-key activity's
 * checkbox, so that view shares the checkbox's toggle and listeners.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 复选框代理点击监听
 * 触发复选框的点击事件
 */
class CheckboxProxyClickListener implements View.OnClickListener {
    final ShanYanOneKeyActivity activity;

    CheckboxProxyClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkBox.performClick();
    }
}
