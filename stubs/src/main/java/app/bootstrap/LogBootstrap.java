package app.bootstrap;

import android.app.Application;

import app.log.fallback.LoggerFactory;

/**
 * Stand-in for the verify SDK's logging bootstrap (Alipay face SDK): binds the mPaaS logger
 * factory for the application once.
 */
public class LogBootstrap {
    private static volatile Application application;

    public static void init(Application app) {
        LoggerFactory.bindLoggerFactory(app);
        application = app;
    }

    public static boolean isStarted(Application app) {
        return application == app;
    }
}
