/*
 * Empty package-private class; ThreadPoolManager uses its own nested Holder instead.
 */
package com.live.android.erliaorio.thread;

class SingletonHolder {
}
