/*
 * Component contract for a tagged handler that can be enabled and flushed.
 */
package app.core.base;

public abstract class SessionHandler extends ComponentBase {
    public abstract void setTag(String tag);

    public abstract boolean isEnabled();

    public abstract void flush();
}
