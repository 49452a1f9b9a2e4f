/*
 * Opens the photo browser on one entry of the chat partner's photo list. On click it takes that
 * entry's picture and passes it, with the whole list, to the activity's browsePhotos.
 */
package com.live.android.erliaorio.activity.message;

import android.view.View;

import com.live.android.erliaorio.bean.PhotoInfo;

class PhotoClickListener implements View.OnClickListener {

    final ChatPersonalActivity activity;
    final int photoPosition;

    PhotoClickListener(ChatPersonalActivity activity, int photoPosition) {
        this.activity = activity;
        this.photoPosition = photoPosition;
    }

    @Override
    public void onClick(View v) {
        activity.browsePhotos(((PhotoInfo) activity.userDetail.getPhoteList().get(photoPosition)).getPic(), activity.userDetail.getPhoteList());
    }
}
