package sdk.core.monitor.dispatch;

/**
 * Config source; Dispatcher returns defValue whenever this throws or is absent.
 */
public interface ConfigReader {
    /**
     * 通过 key 值获取对应的配置值
     *
     * @param key      配置key
     * @param defValue 默认值
     * @return key对应的配置值，没找到key对应字段的值时返回 defValue
     */
    String readConfigValue(String key, String defValue);
}
