/*
 * Receives share details from the share API and copies the content, image, link and title onto the
 * share dialog's fields for later use.
 */
package com.live.android.erliaorio.widget.dialog;

import com.live.android.erliaorio.bean.ShareInfo;
import com.live.android.erliaorio.share.ShareApiClient;

class CommShareInfoListener implements ShareApiClient.ShareInfoCallback {
    final CommShareDialog dialog;

    CommShareInfoListener(CommShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(ShareInfo shareInfo, Object obj) {
        // A null result leaves the dialog's existing share fields unchanged.
        if (shareInfo != null) {
            dialog.share_content = shareInfo.getShare_content();
            dialog.share_image = shareInfo.getShare_image();
            dialog.share_link = shareInfo.getShare_link();
            dialog.share_title = shareInfo.getShare_title();
        }
    }
}
