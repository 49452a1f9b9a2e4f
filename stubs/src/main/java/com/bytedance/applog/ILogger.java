package com.bytedance.applog;

/**
 * Stand-in for ByteDance AppLog's log sink (com.bytedance.applog.ILogger).
 */
public interface ILogger {
    void log(String message, Throwable throwable);
}
