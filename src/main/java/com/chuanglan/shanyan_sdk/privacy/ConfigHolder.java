/*
 * Keeps the login page configuration as one shared instance that callers reach through
 * getInstance(). getConfig picks between the override and default slots. setConfigs replaces all
 * three slots together, while setDefaultConfig changes only the default.
 */
package com.chuanglan.shanyan_sdk.privacy;

/**
 * 配置管理器 自定义控件配置holder
 * 负责管理当前使用的配置对象
 *
 */
public class ConfigHolder {
    /**
     * This field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully built instance.
     */
    private static volatile ConfigHolder instance;
    
    private LoginPageConfig defaultConfig;
    private LoginPageConfig fallbackConfig = null;
    private LoginPageConfig overrideConfig = null;
    
    public static ConfigHolder getInstance() {
        // The first check avoids the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ConfigHolder.class) {
                if (instance == null) {
                    instance = new ConfigHolder();
                }
            }
        }
        return instance;
    }
    
    /**
     * 设置默认配置
     * @param defaultConfig 默认配置对象
     */
    public void setDefaultConfig(LoginPageConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }
    
    /**
     * 设置配置对象
     * @param override 覆盖配置对象
     * @param fallback 备用配置对象
     * @param defaultValue 默认配置对象
     */
    public void setConfigs(LoginPageConfig override, LoginPageConfig fallback, LoginPageConfig defaultValue) {
        this.defaultConfig = defaultValue;
        this.overrideConfig = override;
        this.fallbackConfig = fallback;
    }
    
    /**
     * 获取备用配置对象
     * @return 备用配置对象
     */
    public LoginPageConfig getFallbackConfig() {
        return fallbackConfig;
    }
    
    /**
     * 获取当前使用的配置对象
     * 如果已设置覆盖配置则返回覆盖配置
     * 否则返回默认配置
     */
    public LoginPageConfig getConfig() {
        // A non-null override wins. Passing null as the override to setConfigs sends getConfig
        // back to the default slot.
        if (overrideConfig != null) {
            return overrideConfig;
        }
        return defaultConfig;
    }
}
