/*
 * Public facade that forwards to the package-private Dispatcher, so outside code can run its
 * pending action, read the enabled flag and look up config values.
 */
package sdk.core.monitor.dispatch;

public class DispatcherApi {
    public static void acceptTimeTicksMadly() {
        Dispatcher.acceptTimeTicksMadly();
    }

    /**
     * Reads the static flag directly; it starts true.
     */
    public static boolean isEnabled() {
        return Dispatcher.enabled;
    }

    /**
     * 提供给外部用于获取配置值的接口
     *
     * @param key      配置key
     * @param defValue 默认值，如果没有拿到key对应配置的值则直接返回默认值
     * @return key对应的配置值
     */
    public static String getConfigValueByKey(String key, String defValue) {
        return Dispatcher.getConfigValueByKey(key, defValue);
    }
}
