/*
 * Empty LogMarker implementation; LoggerFactory keeps one instance of it.
 */
package app.log.fallback;

class NullLogMarker implements LogMarker {
}
