/*
 * Same pattern over the clickItems list: the entry at the stored index decides whether the page
 * closes, then its listener, if set, gets the context and the clicked view.
 */
package com.chuanglan.shanyan_sdk.view;

import android.view.View;

/**
 * 带索引的可点击元素点击监听
 */
class CmccIndexedClickListener implements View.OnClickListener {
    final CmccLoginActivity activity;
    /**
     * Fixed at construction; the list must still hold an entry at this position when a click
     * arrives.
     */
    final int index;

    CmccIndexedClickListener(CmccLoginActivity activity, int index) {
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
