/*
 * Keeps one application Context in a static field. setAppContext must run before getAppFilesDir or
 * getAppPackageName, which dereference it and throw NullPointerException while it is unset.
 */
package sdk.common.log.storage;

import android.content.Context;

import java.io.File;

public final class AppContextHolder {
    private static Context appContext;

    public static final Context getAppContext() {
        Context context = appContext;
        return context == null ? null : context;
    }

    public static final File getAppFilesDir() {
        return getAppContext().getFilesDir();
    }

    public static final String getAppPackageName() {
        return getAppContext().getPackageName();
    }

    public static final void setAppContext(Context context) {
        appContext = context;
    }
}
