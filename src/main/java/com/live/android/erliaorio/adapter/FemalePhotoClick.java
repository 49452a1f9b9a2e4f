/*
 * Opens the photo browser on one of a user's photos. Here position indexes the user's photo list,
 * not the adapter's rows, and that photo's picture plus the full list are passed so browsing
 * starts at it.
 */
package com.live.android.erliaorio.adapter;

import android.view.View;

import com.live.android.erliaorio.bean.FemaleUser;
import com.live.android.erliaorio.bean.Photo;

class FemalePhotoClick implements View.OnClickListener {
    final MaleDiscoverAdapter adapter;
    final FemaleUser user;
    final int position;

    FemalePhotoClick(MaleDiscoverAdapter adapter, FemaleUser user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openPhotoBrowser(((Photo) user.getPhotos().get(position)).getPic(), user.getPhotos());
    }
}
