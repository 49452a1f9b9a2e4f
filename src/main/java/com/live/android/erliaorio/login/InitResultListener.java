/*
 * Stores the SDK's initialization outcome in the provider's package-visible flag and logs the code
 * and result. Only code 1022 sets initialized to true.
 */
package com.live.android.erliaorio.login;

/**
 * 闪验 初始化回调
 */
class InitResultListener implements com.chuanglan.shanyan_sdk.callback.InitCallback {
    final ShanyanLoginProvider provider;

    InitResultListener(ShanyanLoginProvider shanyanLoginProvider) {
        this.provider = shanyanLoginProvider;
    }

    @Override
    public void onResult(int code, String result) {
        provider.initialized = (1022 == code);
        com.live.android.erliaorio.utils.LogDataUtils.printlnDataAll("创蓝闪验"
                + " code : " + code
                + "result : " + result);
    }
}
