/*
 * Click handler for the one-key activity's elementConfig. It closes the page when finishOnClick is
 * true, then calls the configured listener with the context and the clicked view if it is set.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 配置元素点击监听
 */
class OneKeyItemClickListener implements View.OnClickListener {
    final ShanYanOneKeyActivity activity;

    OneKeyItemClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 处理finishOnClick配置
        if (activity.elementConfig.finishOnClick) {
            activity.finish();
        }

        // 回调给App层
        if (activity.elementConfig.listener != null) {
            activity.elementConfig.listener.onView(activity.context, v);
        }
    }
}
