/*
 * Vertical grid with spanCount columns; it adds nothing to GridLayoutManager's defaults.
 */
package com.ab.lib.widget.recyclerview.layoutmanger;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局，纵向
 */
public class AGridLayoutManager extends GridLayoutManager {

    public AGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
