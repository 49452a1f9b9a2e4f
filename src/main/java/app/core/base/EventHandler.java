/*
 * Component base whose subclasses react to each Event passed to handle.
 */
package app.core.base;

public abstract class EventHandler extends ComponentBase {
    public abstract void handle(Event event);
}
