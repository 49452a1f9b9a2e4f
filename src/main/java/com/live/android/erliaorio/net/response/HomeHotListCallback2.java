package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.HomeHotInfo;

import java.util.List;

import new_.byte_.do_.for_.do__2;

/**
 * Adds only the List<HomeHotInfo> type argument and the outer reference.
 */
class HomeHotListCallback2 extends do__2<List<HomeHotInfo>> {

    final HomeDataCallback outer;

    HomeHotListCallback2(HomeDataCallback outer) {
        this.outer = outer;
    }
}
