/*
 * Runs on the session's executor. It reloads the batch size from preferences, works out how many
 * batches the cached reports need, and flushes the session.
 */
package com.chuanglan.shanyan_sdk.privacy;

import com.chuanglan.shanyan_sdk.utils.SpUtils;

class ReportCountTask implements Runnable {
    final ForegroundListener owner;

    ReportCountTask(ForegroundListener listener) {
        this.owner = listener;
    }

    @Override
    public void run() {
        AuthSession session = this.owner.owner;
        // The batch size defaults to 100 when nothing is stored.
        session.reportCount = SpUtils.getLong(session.context, "reportCount", 100L);
        if (this.owner.owner.reportCache != null && this.owner.owner.reportCache.count() > 0L) {
            // The float cast avoids integer division. For example, 250 cached reports with a batch
            // size of 100 give ceil(2.5) = 3 batches.
            this.owner.owner.reportBatches = (int) Math.ceil(
                    (float) this.owner.owner.reportCache.count() / this.owner.owner.reportCount);
            this.owner.owner.flush();
            // sending is cleared only after a flush, so an empty cache leaves it unchanged.
            this.owner.owner.sending = false;
        }
    }
}
