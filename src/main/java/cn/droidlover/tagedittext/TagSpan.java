package cn.droidlover.tagedittext;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TagSpan<T> extends ClickableSpan {
    int color;
    int defaultColor = Color.parseColor("#1fabf3");
    float textSize = -1f;
    boolean bold = false;
    boolean underline = false;
    T value;
    Callback2<T> callback;

    public TagSpan(int color, float textSize, boolean underline, boolean bold, T value, Callback2<T> callback) {
        this.color = defaultColor;
        // -1 selects the default. -1 is also opaque white, so white cannot be requested and yields
        // the default color instead.
        this.color = color == -1 ? this.defaultColor : color;
        this.textSize = textSize;
        this.bold = bold;
        this.underline = underline;
        this.value = value;
        this.callback = callback;
    }

    public static <T> SpannableString createSpannable(int color, String content, T value, Callback2<T> callback) {
        SpannableString spannableString = new SpannableString(content);
        TagSpan.SpanBuilder<T> builder = new TagSpan.SpanBuilder(color);
        builder.setValue(value);
        builder.setCallback(callback);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays outside the
        // span.
        spannableString.setSpan(builder.build(), 0, spannableString.length(), 33);
        return spannableString;
    }

    public void onClick(View widget) {
        if (this.callback != null) {
            this.callback.onTagClick(this.value);
        }

    }

    public void updateDrawState(TextPaint ds) {
        // super applies the link color and underline. The lines after override both.
        super.updateDrawState(ds);
        ds.setColor(this.color);
        // -1 keeps the paint's current text size.
        if (this.textSize > -1.0F) {
            ds.setTextSize(this.textSize);
        }

        ds.setFakeBoldText(this.bold);
        ds.setUnderlineText(this.underline);
        ds.clearShadowLayer();
    }

    public interface Callback2<T> {
        void onTagClick(T value);
    }

    public static class SpanBuilder<T> {
        int color;
        float textSize;
        boolean bold;
        boolean underline;
        T value;
        Callback2<T> callback;

        public SpanBuilder(int color) {
            this.color = Color.parseColor("#1fabf3");
            this.textSize = -1f;
            this.bold = false;
            this.underline = false;
            // The argument replaces the default set above. A -1 passes through and is turned into
            // the default color by TagSpan.
            this.color = color;
        }

        public TagSpan.SpanBuilder<T> setValue(T value) {
            this.value = value;
            return this;
        }

        public TagSpan.SpanBuilder<T> setCallback(Callback2<T> callback) {
            this.callback = callback;
            return this;
        }

        public TagSpan build() {
            return new TagSpan(this.color, this.textSize, this.underline, this.bold, this.value, this.callback);
        }
    }
}
