/*
 * Runs start-up wiring for a Context. It passes the Context to the one-time component and the
 * named component, then starts logging and monitoring unless StartupState already reports ready.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import app.bootstrap.LogBootstrap;
import app.bootstrap.MonitorBootstrap;
import app.core.base.ContextHolder;
import app.core.base.plugin.once.OnceInitComponent;
import app.core.state.StartupState;

public abstract class AppStartup {
    public static void initialize(Context base) {
        // 获取一次性初始化组件并传入 Context
        OnceInitComponent once = ContextHolder.createComponent(base, OnceInitComponent.class);
        // A null component skips its step without error.
        if (once != null) {
            once.onContextReady(base);
        }

        // 获取命名组件并绑定 Context
        app.core.base.plugin.named.NamedComponent appBase =
                ContextHolder.createComponent(base, app.core.base.plugin.named.NamedComponent.class);
        if (appBase != null) {
            appBase.bindContext(base);
        }

        // 尚未就绪时初始化日志和监控
        if (!StartupState.isReady(base)) {
            // The application context must be an Application, or this cast throws
            // ClassCastException; logging is initialized before monitoring.
            Application app = (Application) base.getApplicationContext();
            LogBootstrap.init(app);
            MonitorBootstrap.init(app);
        }
    }
}
