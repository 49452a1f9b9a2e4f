/*
 * Empty marker type for events posted to a ComponentHost.
 */
package app.core.model;

public interface Payload {
}
