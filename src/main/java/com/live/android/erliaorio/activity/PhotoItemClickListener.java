/*
 * Opens the image browser for one photo of the shown user: the listener keeps its list position
 * and passes that photo's pic value together with the full photo list.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
    final FakeConversationActivity activity;
    final int position;

    PhotoItemClickListener(FakeConversationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.browseImages(activity.userDetailInfo.getPhoteList().get(position).getPic(), activity.userDetailInfo.getPhoteList());
    }
}
