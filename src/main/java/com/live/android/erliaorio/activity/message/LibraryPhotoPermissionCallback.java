/*
 * Permission callback that lets the base class handle the result first. Only when p0 is true does
 * it open the photo library through the activity's photoUtil.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;

import java.util.List;

class LibraryPhotoPermissionCallback extends BasePermissionCallback {
  final ChatPersonalActivity activity;

  LibraryPhotoPermissionCallback(ChatPersonalActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onResult(boolean p0, List<String> p1, List<String> p2) {
    super.onResult(p0, p1, p2);
    if (p0) {
      activity.photoUtil.getLibraryPhoto(activity);
    }
  }
}
