/*
 * Context-aware component with a title. Because name is static, every subclass shares one value,
 * which getName2 reads.
 */
package app.core.base.plugin.named;

import android.content.Context;

import app.core.base.plugin.ContextAwareComponent;

public abstract class NamedComponent extends ContextAwareComponent {
    protected static String name="";

    public static String getName2() {
        return name;
    }

    public abstract String getTitle();
    public abstract void bindContext(Context context);
}
