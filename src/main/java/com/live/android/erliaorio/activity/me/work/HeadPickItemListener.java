/*
 * Reacts to a choice in the head-photo dialog: closes it, sets photoUtil to userHead with crop and
 * upload, then opens the camera or requests storage access with a LibraryPhotoResultCallback.
 */
package com.live.android.erliaorio.activity.me.work;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.yy.R;

class HeadPickItemListener implements AdapterView.OnItemClickListener {
    final WorkStationBaseInfoActivity activity;

    HeadPickItemListener(WorkStationBaseInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.listDialog.dismiss();
        // The option text sits in the item's tag under the R.string.app_name key; text matching
        // neither option does nothing.
        String string = (String) view.getTag(R.string.app_name);
        activity.photoUtil.setImageType(ImageType.userHead);
        activity.photoUtil.setNeedCrop(true);
        activity.photoUtil.setNeedUpload(true);
        if (string.equals("拍照")){
            activity.photoUtil.getCameraPhoto();
        } else if (string.equals("选择照片")){
            PermissionRequester.requestStorage(activity,new LibraryPhotoResultCallback(this,activity));
        }
    }
}
