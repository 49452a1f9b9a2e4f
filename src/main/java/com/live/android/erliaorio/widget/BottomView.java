package com.live.android.erliaorio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A footer view holding the given layout; its views are found through this view's findViewById.
 */
public class BottomView extends FrameLayout {

    public BottomView(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }
}
