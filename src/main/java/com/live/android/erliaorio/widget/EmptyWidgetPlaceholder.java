/*
 * Declares an empty package-private class with no members and no behaviour.
 */
package com.live.android.erliaorio.widget;

class EmptyWidgetPlaceholder {
}
