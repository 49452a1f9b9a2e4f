package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.FanFollowInfo;

import java.util.List;

import new_.byte_.do_.for_.do__2;

class FanFollowCallback extends do__2<List<FanFollowInfo>> {
    final ResponseDispatcher owner;
    FanFollowCallback(ResponseDispatcher owner) {
        this.owner = owner;
    }
}
