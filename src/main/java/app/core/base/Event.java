/*
 * Empty marker type, handed to EventHandler.handle.
 */
package app.core.base;

public interface Event {
}
