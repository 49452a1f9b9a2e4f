/*
 * Handles the login button on the CMCC page. Every click first records uptime and wall-clock time
 * in AuthFlags, then branches on the agreement checkbox. When it is checked, the click is counted
 * and either shows the loading view and fires the activity's loginTrigger, or disables the button.
 * When it is unchecked, loading is hidden and the user is prompted. Any exception on this path is
 * logged, reported as error 1014 and ends the page, with the global exit flag set.
 */
package com.chuanglan.shanyan_sdk.view;

import android.os.SystemClock;
import android.view.View;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.privacy.ShanYanTask;
import com.chuanglan.shanyan_sdk.utils.DensityUtil;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

/**
 * 登录按钮点击监听
 * 处理登录按钮的点击事件
 * 包含防暴力点击逻辑
 * 检查复选框状态
 * 触发登录
 */
class CmccLoginClickListener implements View.OnClickListener {
    final CmccLoginActivity activity;

    CmccLoginClickListener(CmccLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Both clocks are stored before any branch, so rejected clicks and failing clicks also
            // update them.
            AuthFlags.clickUptime = SystemClock.uptimeMillis();
            AuthFlags.clickTimeMillis = System.currentTimeMillis();

            if (activity.checkBox.isChecked()) {
                // 协议已勾选，防暴力点击检查
                activity.clickCount++;
                // The count lives on the activity across clicks and is raised before this test:
                // clicks 1 to 4 proceed, while the fifth and later ones disable the button
                // instead.
                if (activity.clickCount < 5) {
                    // 显示Loading，触发登录
                    activity.loadingView.setOnClickListener(null);
                    activity.loadingView.setVisibility(View.VISIBLE);
                    activity.loginTrigger.performClick();
                } else {
                    // 防暴力点击，禁用登录按钮
                    activity.loginButton.setEnabled(false);
                }

                // 日志记录
                if (AuthFlags.actionListener != null) {
                    AuthFlags.actionListener.onAction(3, 1, "点击登录按钮（协议框已勾选）");
                }
            } else {
                // 协议未勾选
                activity.loadingView.setVisibility(View.GONE);
                // The prompt appears only when the agreement config does not report itself as
                // checked. A configured toast object takes precedence over the hint text, and a
                // null hint falls back to a default message.
                if (!activity.agreement.isAgreementChecked()) {
                    if (activity.agreement.getToast() == null) {
                        // 显示Toast提示，未配置提示文本时使用默认文本
                        String tipText = activity.agreement.getAgreementHint() != null
                                ? activity.agreement.getAgreementHint()
                                : "请勾选协议";
                        DensityUtil.showToast(activity.context, tipText);
                    } else {
                        // 使用自定义对话框
                        activity.agreement.getToast().show();
                    }
                }

                // 日志记录
                if (AuthFlags.actionListener != null) {
                    AuthFlags.actionListener.onAction(3, 0, "点击登录按钮（协议框未勾选）");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "setOnClickListener--Exception_e=" + e.toString());
            // The timestamps are the current uptime plus the activity's start times, as in the
            // back-button report.
            ShanYanTask.getInstance().notifyError(1014, "CMCC",
                  StringUtils.formatError(1014, e.getClass().getSimpleName(), "setOnClickListener--Exception_e=" + e.toString()), 4, "", e.toString(),
                    SystemClock.uptimeMillis(), activity.sdkStartTime, activity.pageStartTime);
            activity.finish();
            AuthFlags.exitFlag.set(true);
        }
    }
}
