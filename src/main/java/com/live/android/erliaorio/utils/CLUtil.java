/*
 * Builds the page config for the carrier one-click login SDK, with the button text, colors from
 * app resources, and the privacy state passed as false.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chuanglan.shanyan_sdk.privacy.LoginPageConfig;
import com.live.android.yy.R;

/**
 * The page of the one-click carrier login.
 */
public class CLUtil {

    /**
     * A new config is built on each call; the context only resolves the two colors.
     */
    public static LoginPageConfig getSYUIConfig(Context context) {
        return new LoginPageConfig.Builder()
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.white))
                .setNumberColor(ContextCompat.getColor(context, R.color.main_text_color))
                .setPrivacyState(false)
                .build();
    }
}
