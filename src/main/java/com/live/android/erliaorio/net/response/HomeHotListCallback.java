/*
 * A Gson type token for a list of HomeHotInfo that keeps the HomeDataCallback passed to its
 * constructor.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.HomeHotInfo;

import java.util.List;

class HomeHotListCallback extends TypeToken<List<HomeHotInfo>> {

    final HomeDataCallback listener;

    HomeHotListCallback(HomeDataCallback target) {
        listener = target;
    }

}
