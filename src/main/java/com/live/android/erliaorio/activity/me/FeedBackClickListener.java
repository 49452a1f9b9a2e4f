/*
 * On a tap in the feedback photo list, requests storage permission for the adapter's
 * FeedBackActivity and hands the outcome to a PhotoPermissionResultCallback built from this
 * listener and that activity.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import com.live.android.erliaorio.permission.PermissionRequester;

class FeedBackClickListener implements View.OnClickListener {

    final FeedBackActivity.FeedBackPhotoAdapter adapter;

    FeedBackClickListener(FeedBackActivity.FeedBackPhotoAdapter feedBackPhotoAdapter) {
        this.adapter = feedBackPhotoAdapter;
    }

    @Override
    public void onClick(View v) {
        FeedBackActivity activity = adapter.activity;
        PermissionRequester.requestStorage(activity, new PhotoPermissionResultCallback(this, activity));
    }
}
