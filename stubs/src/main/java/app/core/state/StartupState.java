package app.core.state;

import android.app.Application;
import android.content.Context;

import app.bootstrap.LogBootstrap;
import app.bootstrap.MonitorBootstrap;

/**
 * Stand-in for the verify SDK's startup state (Alipay face SDK): ready once logging and monitoring
 * have been started for the context's application.
 */
public class StartupState {
    public static boolean isReady(Context context) {
        Context appContext = context.getApplicationContext();
        if (!(appContext instanceof Application)) {
            return false;
        }
        Application app = (Application) appContext;
        return LogBootstrap.isStarted(app) && MonitorBootstrap.isStarted(app);
    }
}
