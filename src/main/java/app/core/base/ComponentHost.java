/*
 * Contract for a host component that is started and stopped, accepts typed values and payload
 * events, and reports the events still pending.
 */
package app.core.base;

import app.core.model.Payload;
import app.core.model.ValueHolder;

import java.util.Vector;

public abstract class ComponentHost extends ComponentBase {
    public abstract void start();

    public abstract <T> void dispatchValue(ValueHolder<T> holder);

    public abstract void postEvent(Payload event);

    public abstract void stop();

    public abstract Vector<Payload> getPendingEvents();
}
