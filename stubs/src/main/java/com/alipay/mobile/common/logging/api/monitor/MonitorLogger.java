package com.alipay.mobile.common.logging.api.monitor;

import java.util.Map;

/**
 * Stand-in for the mPaaS monitor logger interface, with the business report NullMonitor answers.
 */
public interface MonitorLogger {
    void mtBizReport(String bizName, String subName, String failCode, Map<String, String> params);
}
