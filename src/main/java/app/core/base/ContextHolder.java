/*
 * Process-wide holder of the app context, exposed through a static instance that subclasses set.
 * It also has static factories that build components from descriptors found by class name.
 */
package app.core.base;

import android.content.Context;

import app.core.base.plugin.ContextAwareComponent;
import app.core.lookup.ComponentLookup;
import app.core.util.LogUtil;

public abstract class ContextHolder {
    private static com.alipay.mobile.security.bio.workspace.Env mode = com.alipay.mobile.security.bio.workspace.Env.ONLINE;
    protected static ContextHolder instance;
    protected Context appContext;

    public static ContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return appContext;
    }


    /**
     * Looks up the descriptor by the target class's fully qualified name, then hands it to
     * instantiate.
     */
    public static <T extends ContextAwareComponent> T createComponent(Context context, Class<T> targetCls) {
        ComponentInfo componentInfo = ComponentLookup.lookup(context, targetCls.getName());
        return instantiate(context, componentInfo);
    }

    /**
     * Returns null if the descriptor or its class is null, or if construction throws; the
     * throwable is logged.
     */
    public static <T extends ContextAwareComponent> T instantiate(Context context, ComponentInfo componentInfo) {
        T component = null;

        if (componentInfo != null) {
            Class<?> cls = componentInfo.getComponentClass();

            if (cls != null) {
                try {
                    component = (T) cls.newInstance();
                } catch (Throwable th) {
                    LogUtil.error(th);
                }
            }
        }

        // init(null) runs after setContext, so ContextAwareComponent.onInit keeps the application
        // context and OnceInitComponent skips onContextReady.
        if (component != null) {
            component.setContext(context.getApplicationContext());
            component.init(null);
        }

        return component;
    }

    public abstract <T> T getComponent(Class<T> targetCls);
}
