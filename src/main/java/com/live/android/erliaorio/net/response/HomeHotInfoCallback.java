/*
 * Gson type token that captures List<HomeHotInfo> for HomeDataCallback.parseList, keeping the
 * element type; owner is only stored.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.HomeHotInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class HomeHotInfoCallback extends TypeToken<List<HomeHotInfo>> {
    final HomeDataCallback owner;

    HomeHotInfoCallback(HomeDataCallback owner) {
        this.owner = owner;
    }
}
