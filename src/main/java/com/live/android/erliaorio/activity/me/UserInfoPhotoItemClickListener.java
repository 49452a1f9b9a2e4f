/*
 * Handles a choice from UserInfoEditActivity's photo action list. It closes the dialog, reads the
 * chosen action from the row view's tag and sets the image type on photoUtil. It then deletes the
 * photo at the stored position, starts the camera, or requests storage permission, depending on
 * the choice.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.PhotoInfo;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.yy.R;

/**
 * @FileName: com.live.android.erliaorio.activity.me.UserInfoPhotoItemClickListener
 */
class UserInfoPhotoItemClickListener implements AdapterView.OnItemClickListener {
    final ImageType imageType;
    final UserInfoEditActivity activity;
    final int position;

    UserInfoPhotoItemClickListener(UserInfoEditActivity userInfoEditActivity, ImageType imageType, int i) {
        this.activity = userInfoEditActivity;
        this.imageType = imageType;
        this.position = i;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.listDialog.dismiss();
        // Each row must carry its label as a String tag under the key R.string.app_name; a missing
        // tag leaves str null, and the equals calls below then throw.
        String str = (String) view.getTag(R.string.app_name);
        // The image type is set before any branch, so photoUtil already holds it for whichever
        // camera or library step follows.
        this.activity.photoUtil.setImageType(this.imageType);
        if (str.equals("删除")) {
            // With fewer than two photos a delete would leave no cover, so it is refused and the
            // message goes to showToast.
            if (this.activity.photos.size() < 2) {
                ErliaoApplication.getInstance().showToast("删除失败，封面至少保留一张");
            } else {
                // deletePhoto receives the id while the entry still sits at position in photos;
                // removing it first would read whichever entry shifted into that slot.
                this.activity.deletePhoto(((PhotoInfo) this.activity.photos.get(this.position)).getId());
                this.activity.photos.remove(this.position);
                this.activity.coverAdapter.notifyDataSetChanged();
            }
        } else if (str.equals("拍照")) {
            this.activity.photoUtil.getCameraPhoto();
        } else if (str.equals("选择照片")) {
            // Storage permission is requested first, and PermissionResultCallback is given this
            // listener and the activity to act on the result.
            PermissionRequester.requestStorage(this.activity, new PermissionResultCallback(this, this.activity));
        }
    }
}
