/*
 * Back button handler for the one-key login page. It closes the activity, then reports the user's
 * cancellation through ShanYanTask.
 */
package com.chuanglan.shanyan_sdk.view;

import android.os.SystemClock;
import android.view.View;

import com.chuanglan.shanyan_sdk.privacy.ShanYanTask;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

/**
 * 返回按钮点击监听
 * 处理返回按钮点击事件
 * 上报用户取消登录
 * 关闭Activity
 */
class OneKeyBackClickListener implements View.OnClickListener {
    final ShanYanOneKeyActivity activity;

    OneKeyBackClickListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭Activity
        activity.finish();

        // 上报用户取消登录 (error code 1011)
        String errorDesc = "点击返回，用户取消免密登录";
        // Unlike the CMCC handler, the operator tag comes from the activity. The timing arguments
        // are the current uptime and the activity's SDK and page start times.
        ShanYanTask.getInstance().notifyError(1011, activity.operator, StringUtils.formatError(1011, errorDesc, errorDesc),
                3, "1011", "点击返回", SystemClock.uptimeMillis(),
                activity.sdkStartTime, activity.pageStartTime);
    }
}
