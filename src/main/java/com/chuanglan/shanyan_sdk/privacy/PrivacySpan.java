/*
 * Clickable span for one privacy clause link. A click first notifies the static result callback
 * and action listener in AuthFlags when they are set, then opens CTCCPrivacyProtocolActivity with
 * the span's url and a title. Drawing underlines the link only when the config reports
 * isPrivacyChecked, and always paints it with the span's color.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.AuthFlags;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

/**
 * 隐私协议区域点击事件
 */
final class PrivacySpan extends ClickableSpan {
    final String name;
    final String type;
    final LoginPageConfig config;
    final Context context;
    final String url;
    final int color;

    PrivacySpan(String name, String type, LoginPageConfig config, Context context, String url, int color) {
        this.name = name;
        this.type = type;
        this.config = config;
        this.context = context;
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        try {
            if (AuthFlags.resultCallback != null) {
                // Prefixing with "" turns a null name into the text "null" rather than passing
                // null.
                AuthFlags.resultCallback.onResult(1, "" + name, type);
            }
            if (AuthFlags.actionListener != null) {
                AuthFlags.actionListener.onAction(1, 1, name + "|" + type);
            }

            // The title is the config's first clause name when that array is non-null and
            // non-empty, otherwise the span's own name.
            String title = config.getClauseNames() != null && config.getClauseNames().length > 0 ? config.getClauseNames()[0] : name;
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // Starting an activity from a context that is not an Activity needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask",
                    "clickableSpan2--Exception_e=" + e.toString());
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        try {
            // A null config leaves the link without an underline.
            if (config != null && config.isPrivacyChecked()) {
                textPaint.setUnderlineText(true);    //隐私协议下划线
            } else {
                textPaint.setUnderlineText(false);   //隐私协议去掉下划线
            }
            textPaint.setColor(color);        //隐私协议文字颜色
            textPaint.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
