/*
 * Opens the photo picker for one cover slot in UserInfoEditActivity. It passes the slot's
 * position, whether the slot already holds a photo, and ImageType.userBg, all fixed when the
 * listener is built for that slot.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;

import com.live.android.erliaorio.image.ImageType;

/**
 * @FileName: com.live.android.erliaorio.activity.me.UserInfoBgClickListener
 */
class UserInfoBgClickListener implements View.OnClickListener {
    final UserInfoEditActivity.CoverAdapter adapter;
    final boolean hasPhoto;
    final int position;

    UserInfoBgClickListener(UserInfoEditActivity.CoverAdapter coverAdapter, boolean z, int i) {
        this.adapter = coverAdapter;
        this.hasPhoto = z;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.showPhotoPicker(this.hasPhoto, this.position, ImageType.userBg);
    }
}
