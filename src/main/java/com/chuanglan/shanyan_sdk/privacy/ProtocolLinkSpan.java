/*
 * Styles a clickable link inside agreement text and handles taps on it. A tap passes title and url
 * to the optional global listeners in AuthFlags, then opens CTCCPrivacyProtocolActivity with
 * protocolUrl and title. The listeners receive url, while the page that opens receives
 * protocolUrl. Drawing uses linkColor, with underline set by LoginPageConfig.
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

final class ProtocolLinkSpan extends ClickableSpan {

    ProtocolLinkSpan(String title, String url, Context context, String protocolUrl, LoginPageConfig linkStyle, int linkColor) {
        this.title = title;
        this.url = url;
        this.context = context;
        this.protocolUrl = protocolUrl;
        this.linkStyle = linkStyle;
        this.linkColor = linkColor;
    }

    final String title;
    final String url;
    final Context context;
    final String protocolUrl;
    final LoginPageConfig linkStyle;
    final int linkColor;

    @Override
    public void onClick(View view) {
        try {
            if (AuthFlags.resultCallback != null) {
                // Concatenating with "" makes a null title arrive as the text "null" rather than
                // as null.
                AuthFlags.resultCallback.onResult(0, "" + title, url);
            }
            if (AuthFlags.actionListener != null) {
                AuthFlags.actionListener.onAction(1, 0, title + "|" + url);
            }
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", protocolUrl);
            intent.putExtra("title", title);
            // Required because context may not be an Activity, and starting an activity from such
            // a context needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "clickableSpan1--Exception_e=" + e.toString());
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            // Without a config the link is drawn with no underline.
            if (linkStyle != null) {
                if (linkStyle.isClauseUnderline()) {
                    ds.setUnderlineText(true);
                } else {
                    ds.setUnderlineText(false);
                }
            } else {
                ds.setUnderlineText(false);
            }

            ds.setColor(linkColor);
            // Removes any shadow the paint inherits from the host TextView, so the link is drawn
            // flat.
            ds.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
