/*
 * Package-private class with no members and no behaviour.
 */
package com.live.android.erliaorio.app;

class EmptyMarker {
}
