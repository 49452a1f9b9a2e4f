package app.bootstrap;

import android.app.Application;

import sdk.core.monitor.dispatch.DispatcherApi;

/**
 * Stand-in for the verify SDK's monitor bootstrap (Alipay face SDK): starts the Tianyan logging
 * dispatcher with a first tick, once for the application.
 */
public class MonitorBootstrap {
    private static volatile Application application;

    public static void init(Application app) {
        if (DispatcherApi.isEnabled()) {
            DispatcherApi.acceptTimeTicksMadly();
        }
        application = app;
    }

    public static boolean isStarted(Application app) {
        return application == app;
    }
}
