/*
 * Closes the image browser when the user taps the photo, reaching the activity through the pager
 * adapter's activity field.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @FileName: com.live.android.erliaorio.activity.me.BrowseImgPhotoTapListener
 */
class BrowseImgPhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final BrowseImgActivity.ImagePagerAdapter adapter;

    BrowseImgPhotoTapListener(BrowseImgActivity.ImagePagerAdapter imagePagerAdapter) {
        this.adapter = imagePagerAdapter;
    }

    @Override
    public void onPhotoTap(View view, float f, float f2) {
        // The tap coordinates f and f2 are ignored, so a tap anywhere closes it.
        this.adapter.activity.finish();
    }
}
