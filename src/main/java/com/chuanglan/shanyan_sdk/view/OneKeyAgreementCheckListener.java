/*
 * Reacts to the one-key login activity's agreement checkbox changing state. Checking it writes "1"
 * to the "first_launch" preference, calls onAgreementChecked on the activity, then reports to
 * AuthFlags.actionListener when one is set. Unchecking it calls onAgreementUnchecked and reports
 * without writing preferences. The second value passed to onAction is 1 after a check and 0 after
 * an uncheck.
 */
package com.chuanglan.shanyan_sdk.view;

import android.widget.CompoundButton;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

/**
 * 协议复选框监听
 * 处理协议复选框的状态变化
 * 记录首次启动标记
 * 通知日志回调
 */
class OneKeyAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ShanYanOneKeyActivity activity;

    OneKeyAgreementCheckListener(ShanYanOneKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
        if (isChecked) {
            // 记录首次启动标记
            SpUtils.putString(activity.context, "first_launch", "1");

            activity.onAgreementChecked();

            // 日志记录
            if (AuthFlags.actionListener != null) {
                AuthFlags.actionListener.onAction(2, 1, "选中协议复选框");
            }
        } else {
            activity.onAgreementUnchecked();

            // 日志记录
            if (AuthFlags.actionListener != null) {
                AuthFlags.actionListener.onAction(2, 0, "取消选中协议复选框");
            }
        }
    }
}
