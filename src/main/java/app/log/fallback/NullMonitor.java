/*
 * Monitor logger whose mtBizReport drops all its arguments and only reports the missing bind.
 */
package app.log.fallback;

import java.util.Map;

class NullMonitor implements com.alipay.mobile.common.logging.api.monitor.MonitorLogger {
    @Override
    public void mtBizReport(String tag, String point, String type, Map<String,String> extra) {
        LoggerFactory.failUninitialized();
    }
}
