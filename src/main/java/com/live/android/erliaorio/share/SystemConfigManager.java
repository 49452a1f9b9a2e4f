/*
 * Process-wide static holder for the server's system configuration and an on/off status, with a
 * listener list notified of certain changes. Getters return 0 or false until setConfig has been
 * called once.
 */
package com.live.android.erliaorio.share;

import com.live.android.erliaorio.bean.SystemConfig;

import java.util.ArrayList;
import java.util.List;

public class SystemConfigManager {
    private static SystemConfig config;
    private static final List<ConfigListener> listeners = new ArrayList<>();
    /**
     * Starts at 0, so isOn is false until setStatus(1).
     */
    private static int status;

    public interface ConfigListener {
        void onConfigChanged();
    }

    public static int getFriendApplyState() {
        if (config == null) {
            return 0;
        }
        return config.getFriendApplySwitch();
    }

    public static void addListener(ConfigListener configListener) {
        listeners.add(configListener);
    }

    public static boolean isVoiceChatEnabled() {
        if (config == null) {
            return false;
        }
        return config.isVoiceChatSwitch() == 1;
    }

    public static void removeListener(ConfigListener configListener) {
        listeners.remove(configListener);
    }

    public static void setStatus(int newStatus) {
        // Listeners run before status is assigned, so one that calls isOn inside onConfigChanged
        // still sees the old value. Setting the same value again notifies nobody.
        if (newStatus != status) {
            for (ConfigListener configListener : listeners) {
                if (configListener != null) {
                    configListener.onConfigChanged();
                }
            }
        }
        status = newStatus;
    }

    // Listeners are notified only when one of the watched switches changes
    public static void setConfig(SystemConfig systemConfig) {
        SystemConfig current = config;
        // The first setConfig call never notifies, because there is no previous config to compare.
        // A change only in the voice chat, friend apply or audit values updates the config
        // silently: greet switch 0 to 1 notifies, voice chat 0 to 1 does not. A null argument
        // throws once a config exists.
        if (current != null && (current.getRedpackSwitch() != systemConfig.getRedpackSwitch() || config.getGreetSwitch() != systemConfig.getGreetSwitch() || config.getUpdateSexSwitch() != systemConfig.getUpdateSexSwitch())) {
            // Assigned before notifying so listeners read the new values.
            config = systemConfig;
            for (ConfigListener configListener : listeners) {
                if (configListener != null) {
                    configListener.onConfigChanged();
                }
            }
        }
        config = systemConfig;
    }

    public static boolean isAuditing() {
        if (config == null) {
            return false;
        }
        return config.isAudit();
    }

    public static boolean isOn() {
        return status == 1;
    }

    public static boolean isGreetEnabled() {
        if (config == null) {
            return false;
        }
        return config.getGreetSwitch() == 1;
    }
}
