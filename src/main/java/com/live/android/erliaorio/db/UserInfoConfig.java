package com.live.android.erliaorio.db;

/**
 * Marks the stores of the signed-in user's settings.
 */
public interface UserInfoConfig {
}
