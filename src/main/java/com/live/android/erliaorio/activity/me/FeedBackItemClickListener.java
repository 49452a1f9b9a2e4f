/*
 * Deletes one photo from the feedback form. The position captured when the item was bound goes to
 * the activity's removePhoto, and then the whole adapter is redrawn.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

class FeedBackItemClickListener implements View.OnClickListener {

    final FeedBackActivity.FeedBackPhotoAdapter feedBackAdapter;
    final int position;

    FeedBackItemClickListener(FeedBackActivity.FeedBackPhotoAdapter feedBackAdapter, int position) {
        this.feedBackAdapter = feedBackAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        feedBackAdapter.activity.removePhoto(position);
        feedBackAdapter.notifyDataSetChanged();
    }
}
