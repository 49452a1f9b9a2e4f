/*
 * Click listener for PageControl that passes the clicked view's tag to the control's
 * onPageControlListener and does nothing while that listener is null.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class PageControlClickListener implements View.OnClickListener {
    final PageControl pageControl;

    PageControlClickListener(PageControl pageControl) {
        this.pageControl = pageControl;
    }

    @Override
    public void onClick(View v) {
        if (pageControl.onPageControlListener != null) {
            pageControl.onPageControlListener.onPageControl(v.getTag());
        }
    }
}
