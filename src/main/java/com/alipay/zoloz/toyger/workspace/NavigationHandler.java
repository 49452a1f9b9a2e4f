/*
 * Dispatches messages for the navigation fragment by msg.what: starting capture, loading the
 * bundled welcome page, leaving the guide with a tip and the camera disabled, or forwarding a
 * guide log to the tracker.
 */
package com.alipay.zoloz.toyger.workspace;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import app.face.sdk.engine.core.strings.AlertStrings;
import app.core.util.LogUtil;

class NavigationHandler extends Handler {
    final ToygerNavigationFragment fragment;

    /**
     * The implicit Handler() constructor binds to the Looper of the creating thread, so every
     * message is handled on that thread.
     */
    NavigationHandler(ToygerNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        LogUtil.debug("handleMessage:" + what);
        // Codes outside 0 to 4 are only logged by the debug line above and otherwise ignored.
        switch (what) {
            case 0:
                fragment.tracker.logEvent("clickStartCapture");
                fragment.openFragment(new ToygerCaptureFragment());
                break;
            // Codes 1 and 2 both reload the same local welcome page.
            case 1:
            case 2:
                fragment.webView.loadUrl("file:///android_asset/nav/facewelcome.html");
                break;
            case 3:
                fragment.tracker.logEvent("exitGuidePage");
                fragment.captureView.showTip(202, AlertStrings.guideText);
                fragment.captureView.setCameraEnabled(false);
                break;
            case 4:
                // msg.obj must be a String or null; another type throws ClassCastException, and
                // null records nothing.
                String log = (String) msg.obj;
                if (log != null) {
                    Map<String, String> extras = new HashMap<String, String>();
                    extras.put("h5_guide_log", log);
                    fragment.tracker.logEvent("fromH5", extras);
                }
                break;
        }
    }
}
