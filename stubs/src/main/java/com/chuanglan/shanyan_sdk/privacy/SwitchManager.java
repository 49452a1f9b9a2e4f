package com.chuanglan.shanyan_sdk.privacy;

/**
 * Stand-in for the Shanyan SDK mobile-data switch (com.chuanglan.shanyan_sdk.privacy): keeps the
 * callback of the next switch; no switch to mobile data can be made here.
 */
public class SwitchManager {
    private static final SwitchManager INSTANCE = new SwitchManager();
    private ConfigCallback callback;

    public interface ConfigCallback {
        void onSwitchStart();

        void onSwitchSuccess(int code, String result);

        void onSwitchFail(int code, String result);
    }

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(ConfigCallback callback) {
        this.callback = callback;
    }
}
