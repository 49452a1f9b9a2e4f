/*
 * Gson type token for List<RechargeLimiter>, keeping the CatalogCallback passed to its
 * constructor.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.RechargeLimiter;

import java.util.List;

class RechargeLimiterListType extends TypeToken<List<RechargeLimiter>> {
    final CatalogCallback outer;

    RechargeLimiterListType(CatalogCallback callback) {
        this.outer = callback;
    }
}
