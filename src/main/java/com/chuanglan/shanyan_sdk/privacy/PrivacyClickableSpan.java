/*
 * A clickable span for a privacy-clause link. Clicking it notifies the shared AuthFlags callbacks
 * with the clause title and tag, then opens CTCCPrivacyProtocolActivity on the clause URL. Drawing
 * it applies the configured link color and underlines the text only when the LoginPageConfig asks
 * for it.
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

final class PrivacyClickableSpan extends ClickableSpan {
    final String title;
    final String protocolTag;
    final LoginPageConfig privacy;
    final Context context;
    final String url;
    final int linkColor;

    PrivacyClickableSpan(String titleText, String tag, LoginPageConfig config, Context ctx, String protocolUrl, int color) {
        title = titleText;
        protocolTag = tag;
        privacy = config;
        context = ctx;
        url = protocolUrl;
        linkColor = color;
    }

    @Override
    public void onClick(View view) {
        try {
            if (AuthFlags.resultCallback != null) {
                AuthFlags.resultCallback.onResult(2, "" + title, protocolTag);
            }
            if (AuthFlags.actionListener != null) {
                AuthFlags.actionListener.onAction(1, 2, title + "|" + protocolTag);
            }
            String str = title;
            // When the config has at least two clause names, the second one replaces this span's
            // own title as the page title; for example, names {"a","b"} show "b".
            if (privacy.getClauseNames() != null && privacy.getClauseNames().length > 1) {
                str = privacy.getClauseNames()[1];
            }
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", str);
            // The flag is needed because context need not be an Activity, and starting an activity
            // from a non-Activity context without it throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "clickableSpan3--Exception_e=" + e.toString());
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        try {
            // A null config draws no underline rather than failing.
            if (privacy == null || !privacy.isClauseUnderline()) {
                textPaint.setUnderlineText(false);
            } else {
                textPaint.setUnderlineText(true);
            }
            textPaint.setColor(linkColor);
            textPaint.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
