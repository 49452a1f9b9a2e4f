package com.umeng.vt.facade;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng visual-tracking event facade (com.umeng.vt.facade): the SDK's own
 * failures are written to the Android log instead of being reported to Umeng.
 */
public class EventFacade {

    public static void monitor(Context context, String pageName, String className, String event, Throwable error) {
        Log.w("EventFacade", event + " in " + className, error);
    }
}
