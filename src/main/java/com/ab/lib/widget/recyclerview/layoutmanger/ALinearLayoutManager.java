/*
 * Vertical list layout; it adds nothing to LinearLayoutManager's defaults.
 */
package com.ab.lib.widget.recyclerview.layoutmanger;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 线性布局，纵向
 */
public class ALinearLayoutManager extends LinearLayoutManager {

    public ALinearLayoutManager(Context context) {
        super(context);
    }
}
