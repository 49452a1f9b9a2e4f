package com.chuanglan.shanyan_sdk.privacy;

import com.chuanglan.shanyan_sdk.utils.SpUtils;

/**
 * Reloads the batch size, then flushes queued session reports if any exist.
 */
class SessionReportCountTask implements Runnable {
    SessionReportCountTask(AuthSession session) {
        this.session = session;
    }

    final AuthSession session;

    @Override
    public void run() {
        try {
            // Defaults to 100 reports per batch when no value is stored.
            session.reportCount = SpUtils.getLong(session.context, "reportCount", 100);
            if (session.reportCache != null && session.reportCache.count() > 0) {
                // number of pages needed to send the queued reports in batches of reportCountLimit
                session.reportBatches = (int) Math.ceil(session.reportCache.count() / ((float) (session.reportCount)));
                session.flush();
                // sending is cleared only after flush returns, and only when the cache held
                // reports.
                session.sending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
