package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for RongCloud IMKit's input extension bar (io.rong.imkit.RongExtension): the view handed
 * to a plug-in's onClick. The app's chat screen has its own input bar, so nothing more is needed.
 */
public class RongExtension extends LinearLayout {

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
