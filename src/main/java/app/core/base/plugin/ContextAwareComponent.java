/*
 * Component that carries an Android context, set directly or taken from the holder during init.
 */
package app.core.base.plugin;

import android.content.Context;

import new_.do_.do_.do_.marker.Marker;
import app.core.base.ComponentBase;
import app.core.base.ContextHolder;

public abstract class ContextAwareComponent extends ComponentBase implements Marker {
    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onInit(ContextHolder contextHolder) {
        super.onInit(contextHolder);

        // A null holder, as ContextHolder.instantiate passes, leaves any context from setContext
        // untouched.
        if (contextHolder != null) {
            this.context = contextHolder.getContext();
        }
    }
}
