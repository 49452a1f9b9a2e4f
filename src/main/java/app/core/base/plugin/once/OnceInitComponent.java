/*
 * Context-aware component whose onContextReady hook runs once per loaded class, shared by all
 * subclasses, because the flag is static.
 */
package app.core.base.plugin.once;

import android.content.Context;

import app.core.base.ContextHolder;
import app.core.base.plugin.ContextAwareComponent;

public abstract class OnceInitComponent extends ContextAwareComponent {
    protected static boolean initialized;

    @Override
    public void onInit(ContextHolder contextHolder) {
        super.onInit(contextHolder);

        // The flag is set only after the hook returns with a non-null holder context; otherwise a
        // later init tries again.
        if (!initialized && contextHolder != null) {
            Context context = contextHolder.getContext();

            if (context != null) {
                onContextReady(context);
                initialized = true;
            }
        }
    }

    public void onContextReady(Context context) {
    }
}
