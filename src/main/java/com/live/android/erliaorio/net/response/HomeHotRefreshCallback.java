/*
 * A Gson TypeToken for List<HomeHotInfo> that also stores the HomeDataCallback it receives at
 * construction.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.HomeHotInfo;

import java.util.List;

class HomeHotRefreshCallback extends TypeToken<List<HomeHotInfo>> {

    final HomeDataCallback listener;

    HomeHotRefreshCallback(HomeDataCallback target) {
        listener = target;
    }

}
