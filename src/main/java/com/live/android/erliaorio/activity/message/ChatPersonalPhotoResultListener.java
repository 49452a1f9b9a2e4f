/*
 * Receives photo-picker results for the personal chat. A cropped result arrives as a JSON string;
 * its data.url is stored as the activity's pendingImageUrl, and then the activity's
 * checkChatAllowed runs with sendType 4.
 */
package com.live.android.erliaorio.activity.message;

import android.net.Uri;
import android.text.TextUtils;

import com.live.android.erliaorio.utils.PhotoUtil;

import org.json.JSONObject;

class ChatPersonalPhotoResultListener implements PhotoUtil.OnPhotoResult {
  final ChatPersonalActivity activity;

  ChatPersonalPhotoResultListener(ChatPersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onPhotoResult(Uri p0, String p1) {return false;}

  @Override
  public void onCroped(String p0) {
    // sendType is set before parsing, so it is already 4 even when the JSON fails or has no data
    // object.
    activity.sendType = 4;
    try {
      JSONObject jsonObject = new JSONObject(p0);
      JSONObject data = jsonObject.optJSONObject("data");
      if (data != null) {
        activity.pendingImageUrl = data.optString("url", "");
        if (TextUtils.isEmpty(activity.pendingImageUrl)) {
          activity.showMessage("图片发送失败，请重新尝试");
          return;
        }
        activity.checkChatAllowed();
      }
    } catch (Exception e) {
      activity.showMessage("图片发送失败，请重新尝试");
    }
  }

  @Override
  public void onImageError(String p0, int p1) {
  }
}
