/*
 * Declares a package-private class with no fields and an empty constructor.
 */
package sdk.connect.login.auth;

class EmptyMarker {

    EmptyMarker() {
    }
}
