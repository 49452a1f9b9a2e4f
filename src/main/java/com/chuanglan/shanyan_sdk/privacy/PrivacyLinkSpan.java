/*
 * Makes a span of privacy-clause text clickable. On a click it reports the label and identifier to
 * any registered SDK callbacks, then opens CTCCPrivacyProtocolActivity with the clause URL and a
 * page title. When drawn, it applies the given color and the config's underline setting.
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

final class PrivacyLinkSpan extends ClickableSpan {
    final LoginPageConfig config;
    final Context context;
    final int color;
    final String identifier;
    final String label;
    final String url;

    PrivacyLinkSpan( String label, String identifier, LoginPageConfig config, Context context, String url, int color ) {
        this.label = label;
        this.identifier = identifier;
        this.config = config;
        this.context = context;
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick( View widget ) {
        try {
            if (AuthFlags.resultCallback != null) {
                // Appending "" turns a null label into the text "null" instead of passing null.
                AuthFlags.resultCallback.onResult(3, ( label + "" )  , identifier);
            }

            if (AuthFlags.actionListener != null) {
                AuthFlags.actionListener.onAction(1, 3, ( ( label + "" ) + "|" ) + identifier);
            }
            String pageTitle;
            // The third clause name becomes the title only when the array has at least three
            // entries. With two names or none, the span's own label is used.
            if (( config.getClauseNames() == null ) || ( config.getClauseNames().length <= 2 )) {
                pageTitle = label;
            } else {
                pageTitle = config.getClauseNames()[2];
            }
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", pageTitle);
            intent.setFlags(268435456);
            context.startActivity(intent);
        }  catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "clickableSpan3--Exception_e=" + e.toString());
        }
    }

    @Override
    public void updateDrawState( TextPaint ds ) {
        try {
            // With a null config, the link is drawn without an underline instead of throwing.
            if (( config != null ) && config.isClauseUnderline()) {
                ds.setUnderlineText(true);
            } else {
                ds.setUnderlineText(false);
            }
            ds.setColor(color);
            // This removes any shadow carried on the paint, so the link text is drawn without one.
            ds.clearShadowLayer();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}
