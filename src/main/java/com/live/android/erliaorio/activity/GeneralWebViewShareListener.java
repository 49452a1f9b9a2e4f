/*
 * Receives share info for the web page, stores it on the activity and tells the activity's handler
 * with message 1.
 */
package com.live.android.erliaorio.activity;

import com.live.android.erliaorio.bean.ShareInfo;
import com.live.android.erliaorio.share.ShareApiClient;

class GeneralWebViewShareListener implements ShareApiClient.ShareInfoCallback {
    final GeneralWebViewActivity activity;

    GeneralWebViewShareListener(GeneralWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(ShareInfo info, Object extra) {
        activity.shareInfo = info;
        // The info is stored before the message is sent, so the handler already sees the new
        // shareInfo when it handles message 1.
        activity.handler.sendEmptyMessage(1);
    }
}
