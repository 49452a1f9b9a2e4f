/*
 * Receives capture pause, key and window-focus events; the key and focus handlers return a boolean
 * result.
 */
package com.alipay.zoloz.toyger.view;

import android.view.KeyEvent;

public interface WindowEventListener {
    void onCapturePause();

    boolean onKey(int keyCode, KeyEvent event);

    boolean onWindowFocusChanged(boolean hasFocus);
}
