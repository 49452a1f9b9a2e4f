/*
 * Marker interface with no methods; NullLogMarker implements it without behavior.
 */
package app.log.fallback;

public interface LogMarker {
}
