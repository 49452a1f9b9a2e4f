package app.face.sdk.engine.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Stand-in for the ZOLOZ orientation helper. Orientations are Configuration.ORIENTATION_* values.
 */
public class OrientationUtil {
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
