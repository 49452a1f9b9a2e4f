/*
 * On click, asks CommTool.closeKeyBord to hide the soft keyboard, passing the feedback activity
 * together with its contactEdit field.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import com.live.android.erliaorio.utils.CommTool;

class FeedBackCloseKeyboardListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackCloseKeyboardListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onClick(View v) {
        CommTool.closeKeyBord(activity, activity.contactEdit);
        CommTool.closeKeyBord(activity, activity.contactEdit);
    }
}
