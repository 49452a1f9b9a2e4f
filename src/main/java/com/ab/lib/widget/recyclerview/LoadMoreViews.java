/*
 * Supplies one view for each load-more state: failed, end, loading, empty.
 */
package com.ab.lib.widget.recyclerview;

import android.view.View;

public interface LoadMoreViews {
    View getFailedView();

    View getEndView();

    View getLoadingView();

    View getEmptyView();
}
