package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.HomeHotInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Adds only the List<HomeHotInfo> type argument and the outer reference.
 */
class FollowListCallback extends TypeToken<List<HomeHotInfo>> {

    final HomeDataCallback outer;

    FollowListCallback(HomeDataCallback outer) {
        this.outer = outer;
    }
}
