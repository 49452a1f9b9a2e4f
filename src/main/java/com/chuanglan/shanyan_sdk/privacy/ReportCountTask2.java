package com.chuanglan.shanyan_sdk.privacy;

import com.chuanglan.shanyan_sdk.utils.SpUtils;

class ReportCountTask2 implements Runnable {
    ReportCountTask2(AuthSession net) {
        this.net = net;
    }

    final AuthSession net;

    @Override
    public void run() {
        try {
            // The limit is re-read on every run, with 100 as the default.
            net.reportCount = SpUtils.getLong(net.context, "reportCount", 100);
            if (net.reportCache != null && net.reportCache.count() > 0) {
                // number of pages needed to send the queued reports in batches of reportCountLimit
                net.reportBatches = (int) Math.ceil(net.reportCache.count() / ((float) (net.reportCount)));
                // With 250 queued reports and a limit of 100, pageCount is 3.
                net.flush();
                // Cleared only when something was queued.
                net.sending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
