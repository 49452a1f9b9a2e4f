/*
 * Forwards tag, flush and enabled-state calls to a SessionHandler fetched from the ContextHolder
 * singleton, doing nothing or reporting inactive when either is missing.
 */
package com.alipay.zoloz.toyger.util;

import app.core.base.ContextHolder;
import app.core.base.SessionHandler;

public class DelegateBridge {
    public static void log(String tag) {
        SessionHandler handler = getDelegate();
        if (handler != null) {
            handler.setTag(tag);
        }
    }

    /**
     * The handler is looked up again on every call, never cached.
     */
    private static SessionHandler getDelegate() {
        ContextHolder contextHolder = ContextHolder.getInstance();
        return contextHolder != null ? contextHolder.getComponent(SessionHandler.class) : null;
    }

    public static void release() {
        SessionHandler handler = getDelegate();
        if (handler != null) {
            handler.flush();
        }
    }

    public static boolean isActive() {
        SessionHandler handler = getDelegate();
        return handler != null ? handler.isEnabled() : false;
    }
}
