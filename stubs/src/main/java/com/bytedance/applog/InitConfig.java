package com.bytedance.applog;

/**
 * Stand-in for ByteDance AppLog's configuration (com.bytedance.applog.InitConfig).
 */
public class InitConfig {
    final String appId;
    final String channel;
    ILogger logger;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    /**
     * These setters, except setLogger, ignore their value, unlike ByteDance's.
     */
    public InitConfig setUriConfig(int uriConfig) {
        return this;
    }

    public InitConfig setLogger(ILogger logger) {
        this.logger = logger;
        return this;
    }

    public InitConfig setEnablePlay(boolean enable) {
        return this;
    }

    public InitConfig setAbEnable(boolean enable) {
        return this;
    }

    public InitConfig setAutoStart(boolean autoStart) {
        return this;
    }
}
