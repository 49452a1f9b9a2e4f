package app.log.fallback;

import java.util.Map;

/**
 * Fallback monitor, where every call only reports the missing bind and drops its data.
 */
class NullMonitor implements com.alipay.mobile.common.logging.api.monitor.do__2 {
    @Override
    public void do__5(String tag, String point, String type, Map<String,String> extra) {
        LoggerFactory.failUninitialized();
    }
}
