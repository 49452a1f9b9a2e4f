/*
 * Builds the set of load-more state views for a given Context.
 */
package com.ab.lib.widget.recyclerview;

import android.content.Context;

public interface LoadMoreViewFactory {
    LoadMoreViews create(Context context);
}
