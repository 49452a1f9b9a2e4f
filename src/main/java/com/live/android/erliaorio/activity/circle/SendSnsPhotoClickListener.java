/*
 * When its view is tapped, asks for storage permission for the compose activity. The outcome goes
 * to SendSnsPermissionCallback, which opens the photo library if access is granted.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;

import com.live.android.erliaorio.permission.PermissionRequester;

class SendSnsPhotoClickListener implements View.OnClickListener {
    final SendSNSActivity.PhotoGridAdapter outer;
    SendSnsPhotoClickListener(SendSNSActivity.PhotoGridAdapter outer) {
        this.outer = outer;
    }
        @Override
        public void onClick(View v) {
            PermissionRequester.requestStorage(outer.activity, new SendSnsPermissionCallback(this, outer.activity));
        }

}
