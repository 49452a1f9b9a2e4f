package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view): the drawee view the app's
 * layouts use.
 */
public class SimpleDraweeView extends DraweeView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
