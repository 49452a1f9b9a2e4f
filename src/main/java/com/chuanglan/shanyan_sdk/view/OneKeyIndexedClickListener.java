/*
 * Click handler tied to one clickItems entry of the one-key activity. The entry's finishOnClick
 * flag can close the page, and its listener, when present, receives the activity context and the
 * clicked view.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 带索引的可点击元素点击监听
 */
class OneKeyIndexedClickListener implements View.OnClickListener {
    final ShanYanOneKeyActivity activity;
    /**
     * The list must still contain an element at this index whenever the view is clicked.
     */
    final int index;

    OneKeyIndexedClickListener(ShanYanOneKeyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // 处理finishOnClick配置
        if (activity.clickItems.get(index).finishOnClick) {
            activity.finish();
        }

        // 回调给App层
        if (activity.clickItems.get(index).listener != null) {
            activity.clickItems.get(index).listener.onView(activity.context, v);
        }
    }
}
