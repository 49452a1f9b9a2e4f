/*
 * Redirects a click on its view into performClick on the CMCC activity's checkbox, so the
 * checkbox's own listeners run.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 复选框代理点击监听
 * 触发复选框的点击事件
 */
class CmccPerformClickListener implements View.OnClickListener {
    final CmccLoginActivity activity;

    CmccPerformClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkBox.performClick();
    }
}
