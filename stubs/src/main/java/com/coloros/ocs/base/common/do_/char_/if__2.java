package com.coloros.ocs.base.common.do_.char_;

import app.media.api.MediaApiClient;

/**
 * Stand-in for the OPPO ColorOS OCS connection-succeeded listener (com.coloros.ocs.base.common,
 * names as the obfuscated SDK ships them).
 */
public interface if__2<T> {
    void do__5(MediaApiClient<T> apiClient);
}
