/*
 * Global layout listener that stores the content child's height in the owner on the first layout
 * as a baseline, then on every layout lets the owner react through possiblyResizeChildOfContent.
 */
package com.live.android.erliaorio.utils;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AndroidKeyboardHeight owner;

    KeyboardLayoutListener(AndroidKeyboardHeight owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (owner.isfirst) {
            owner.contentHeight = owner.mChildOfContent.getHeight();
            owner.isfirst = false;
        }
        owner.possiblyResizeChildOfContent();
    }
}
