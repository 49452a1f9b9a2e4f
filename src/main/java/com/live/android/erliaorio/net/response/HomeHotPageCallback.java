/*
 * A type token describing List<HomeHotInfo> for Gson; it stores the HomeDataCallback received in
 * its constructor.
 */
package com.live.android.erliaorio.net.response;

import com.google.gson.reflect.TypeToken;
import com.live.android.erliaorio.bean.HomeHotInfo;

import java.util.List;

class HomeHotPageCallback extends TypeToken<List<HomeHotInfo>> {

    final HomeDataCallback listener;

    HomeHotPageCallback(HomeDataCallback target) {
        listener = target;
    }

}
