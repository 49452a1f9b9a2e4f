/*
 * Package-private class with no fields, methods or declared constructor.
 */
package app.log.fallback;

class EmptyHolder {
}
