/*
 * Keeps static hooks, a ConfigReader and a pending Action, and invokes them with guards. Each
 * method reads its field once into a local and returns early when it is null. Any Throwable from
 * the hook is caught and logged, and a failed config read falls back to the default.
 */
package sdk.core.monitor.dispatch;

import app.log.fallback.LoggerFactory;

public class Dispatcher {
    private static ConfigReader configReader;
    private static Action pendingAction;
    /**
     * Starts true and is exposed through DispatcherApi.isEnabled.
     */
    static boolean enabled = true;

    static void acceptTimeTicksMadly() {
        // The local copy ensures the null check and the call use the same object even if the field
        // is replaced in between.
        Action action = pendingAction;
        if (action == null) {
            return;
        }
        try {
            action.run();
        }catch (Throwable e){
            LoggerFactory.getNullLogger().error("TianyanLoggingDispatcher", "acceptTimeTicksMadly", e);
        }
    }

    /**
     * Example: with no reader set, getConfigValueByKey("k", "d") returns "d", and it does the same
     * if the reader throws.
     */
    static String getConfigValueByKey(String key, String defValue) {
        ConfigReader reader = configReader;
        if (reader == null) {
            return defValue;
        }
        try {
            return reader.readConfigValue(key, defValue);
        }catch (Throwable e){
            LoggerFactory.getNullLogger().error("TianyanLoggingDispatcher", "getConfigValueByKey", e);
            return defValue;
        }
    }
}
