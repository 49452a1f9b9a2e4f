package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.HomeHotInfo;

import java.util.List;

import new_.byte_.do_.for_.do__2;

class HomeHotInfoCallback extends do__2<List<HomeHotInfo>> {
    final HomeDataCallback owner;

    HomeHotInfoCallback(HomeDataCallback owner) {
        this.owner = owner;
    }
}
