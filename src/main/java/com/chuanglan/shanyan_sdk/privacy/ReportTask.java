/*
 * Builds a device record from device IDs, the app key and build info. It derives a DID and a
 * digest of the config fields, saves the DID, and then reports at once or caches the record.
 * Cached records are flushed in batches once a trigger value combination appears or the saved
 * interval has passed. The cache, batch counters and sending flag live on the shared AuthSession.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.os.Build;
import com.chuanglan.shanyan_sdk.cache.ReportCache;
import com.chuanglan.shanyan_sdk.utils.AppUtils;
import com.chuanglan.shanyan_sdk.utils.CryptoUtils;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

class ReportTask implements Runnable {
    final AuthSession manager;
    final LoginConfig state;
    /**
     * Handed to the cache together with the config when the record is stored.
     */
    final boolean forceReport;

    ReportTask(AuthSession loginRisk, LoginConfig config, boolean force) {
        this.manager = loginRisk;
        this.state = config;
        this.forceReport = force;
    }

    @Override
    public void run() {
        try {
            if (this.manager.reportCache == null) {
                // Created lazily on the session, so later tasks reuse the same cache instance.
                this.manager.reportCache = new ReportCache(this.manager.context);
            }

            // For these value combinations of the config fields, the stored uuid is cleared before
            // the record is built.
            if ("4".equals(this.state.longText) && "4".equals(this.state.thisText) || "4".equals(this.state.longText) && "0".equals(this.state.classText) || "3".equals(this.state.longText) && "0".equals(this.state.classText) && !"1031".equals(this.state.constText)) {
                SpUtils.putString(this.manager.context, "uuid", "");
            }

            LoginTypes loginType = new LoginTypes();
            loginType.deviceId = DeviceUtils.getDeviceId(this.manager.context);
            loginType.imei = DeviceUtils.getImei(this.manager.context);
            loginType.androidId = DeviceUtils.getAndroidId(this.manager.context);
            loginType.appKey = AppUtils.getAppKey(this.manager.context);
            loginType.sdkType = "2";
            loginType.model = Build.MODEL;
            loginType.brand = Build.BRAND;
            // The DID is the encrypt result of the four IDs joined in this order. It is copied
            // into the config and saved, so the digest below and later reads see it.
            loginType.did = CryptoUtils.encrypt(loginType.deviceId + loginType.imei + loginType.androidId + loginType.appKey);
            this.state.doText = loginType.did;
            SpUtils.putString(this.manager.context, "DID", loginType.did);
            // The digest covers the DID and ten config fields in a fixed order, so reordering them
            // changes the result.
            this.state.throwText = CryptoUtils.encrypt(this.state.doText + this.state.ifText + this.state.forText + this.state.intText + this.state.tryText + this.state.longText + this.state.thisText + this.state.constText + this.state.finalText + this.state.floatText + this.state.shortText);
            long startTime = SpUtils.getLong(this.manager.context, "reportTimestart", 1L);
            // The default 1 acts as a not-yet-set marker, so the first run records the current
            // time as the start of the reporting window.
            if (1L == startTime) {
                SpUtils.putLong(this.manager.context, "reportTimestart", System.currentTimeMillis());
                startTime = System.currentTimeMillis();
            }

            // -1 disables reporting, 0 reports at once, otherwise the batch interval in seconds
            long interval = SpUtils.getLong(this.manager.context, "reportFlag", 600L);
            if (-1L == interval) {
                return;
            }

            if (0L == interval) {
                this.manager.report(loginType, this.state);
            } else {
                this.manager.reportCache.save(loginType);
                this.manager.reportCache.cache(this.state, this.forceReport);
                // A flush happens on a trigger combination or once the window has passed; with an
                // interval of 600 that is 600000 ms after startTime.
                if ("4".equals(this.state.longText) && "4".equals(this.state.thisText) || "4".equals(this.state.longText) && "0".equals(this.state.classText) || "11".equals(this.state.thisText) || System.currentTimeMillis() > startTime + interval * 1000L) {
                    this.manager.reportCount = SpUtils.getLong(this.manager.context, "reportCount", 100L);
                    if (this.manager.reportCache.count() > 0L) {
                        // Batches are rounded up: 250 cached records with a reportCount of 100
                        // gives ceil(2.5) = 3.
                        this.manager.reportBatches = (int)Math.ceil((float)this.manager.reportCache.count() / this.manager.reportCount);
                        this.manager.flush();
                        this.manager.sending = false;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, and the task ends without reporting.
            e.printStackTrace();
        }

    }
}
