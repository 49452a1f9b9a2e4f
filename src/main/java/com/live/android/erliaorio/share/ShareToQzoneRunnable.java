/*
 * Runs on the thread started by QqShareHelper.shareToQzone. It passes the prepared bundle and the
 * helper's activity to the SDK share call, with a ShareUiListener that reports to the caller's
 * callback.
 */
package com.live.android.erliaorio.share;

import android.os.Bundle;

class ShareToQzoneRunnable implements Runnable {
    final Bundle bundle;
    final ShareCallback callback;
    final QqShareHelper outer;

    ShareToQzoneRunnable(QqShareHelper outer, Bundle bundle, ShareCallback callback) {
        this.outer = outer;
        this.bundle = bundle;
        this.callback = callback;
    }

    @Override
    public void run() {
        QqShareHelper helper = this.outer;
        helper.tencent.shareToQzone(helper.activity, this.bundle, helper.new ShareUiListener(this.callback));
    }
}
