package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.HomeHotInfo;

import java.util.List;

/**
 * Subclassing TypeToken keeps List<HomeHotInfo> available to Gson at runtime.
 */
class HomeHotListType extends TypeToken<List<HomeHotInfo>> {
    final HomeDataCallback outer;

    HomeHotListType(HomeDataCallback callback) {
        this.outer = callback;
    }
}
