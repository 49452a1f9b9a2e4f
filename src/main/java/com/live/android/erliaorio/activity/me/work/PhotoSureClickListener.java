/*
 * Routes a click, after ButterKnife's debounce, to WorkStationPhotoSureActivity.onViewClicked with
 * the clicked view; PhotoSureClickListener2 and PhotoSureClickListener3 call that same handler.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoSureClickListener extends DebouncingOnClickListener {
    final WorkStationPhotoSureActivity target;

    PhotoSureClickListener(WorkStationPhotoSureActivity_ViewBinding binding, WorkStationPhotoSureActivity workStationPhotoSureActivity) {
        this.target = workStationPhotoSureActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
