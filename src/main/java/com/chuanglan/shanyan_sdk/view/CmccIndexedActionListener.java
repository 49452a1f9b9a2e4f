/*
 * Click handler bound to one entry of the activity's customViews list by a fixed index. The entry
 * decides whether the page closes, then receives the click through its callback.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 带索引的自定义View点击监听
 * 用于处理自定义View的点击事件
 */
class CmccIndexedActionListener implements View.OnClickListener {
    final CmccLoginActivity activity;
    final int index;

    CmccIndexedActionListener(CmccLoginActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // 处理finishOnClick配置
        if (activity.customViews.get(index).isFinished()) {
            activity.finish();
        }

        // 回调给App层
        if (activity.customViews.get(index).getCustomInterface() != null) {
            activity.customViews.get(index).getCustomInterface().onView(activity.context, v);
        }
    }
}
