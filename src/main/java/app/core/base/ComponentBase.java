/*
 * Base for every component here: init stores the holder in the field first, so subclasses can read
 * it, then runs the onInit hook between two log lines naming the runtime class.
 */
package app.core.base;

import app.core.util.LogUtil;

public abstract class ComponentBase {
    protected ContextHolder contextHolder;

    public final void init(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
        LogUtil.info(getClass().getName() + ".onCreate() start.");
        onInit(contextHolder);
        LogUtil.info(getClass().getName() + ".onCreate() end.");
    }

    public void onInit(ContextHolder contextHolder) {
    }
}
