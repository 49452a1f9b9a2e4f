/*
 * Context-aware component for monitoring a bundle. monitorCoverage only writes a debug line with
 * the bundle name and with the key labelled as bizCode.
 */
package app.core.base.plugin.monitor;

import android.content.Context;

import app.core.base.plugin.ContextAwareComponent;
import app.core.util.LogUtil;

public abstract class MonitoredComponent extends ContextAwareComponent {
    public abstract void onMonitor(Context context, String bundleName);

    public void monitorCoverage(String bundleName, String key) {
        LogUtil.debug("DynamicReleaseService.monitorCoverage(" +
                "bundleName=" + bundleName +
                ", bizCode=" + key +
                ")");
    }
}
