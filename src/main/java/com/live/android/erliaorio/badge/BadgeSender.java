/*
 * Declares no methods; implementers such as LauncherBadge define updateCount themselves.
 */
package com.live.android.erliaorio.badge;

public interface BadgeSender {
}
