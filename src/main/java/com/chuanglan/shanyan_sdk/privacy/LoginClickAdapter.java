/*
 * The LoginPageConfig constructor attaches this as the carrier theme's login button listener, and
 * it keeps a reference back to that config.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;

import com.cmic.sso.sdk.auth.LoginClickListener;

import org.json.JSONObject;

/**
 * 运营商授权页登录按钮的点击监听，不做任何处理
 */
class LoginClickAdapter implements LoginClickListener {
    /**
     * This is set while the config's constructor is still running, before its clauseItems,
     * privacyClauses and customView are assigned.
     */
    final LoginPageConfig config;

    LoginClickAdapter(LoginPageConfig config) {
        this.config = config;
    }

    @Override
    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
    }

    @Override
    public void onLoginClickStart(Context context, JSONObject jsonObject) {
    }
}
