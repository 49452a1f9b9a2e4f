/*
 * Package-private class with no members.
 */
package app.core.util;

class EmptyHolder {
}
