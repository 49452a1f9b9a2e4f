/*
 * Declares an empty package-private class that has no declared members.
 */
package com.live.android.erliaorio.utils;

class AppConfig {
}
