package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.GiftInfo;

import java.util.List;

import new_.byte_.do_.for_.do__2;

class GiftInfoCallback extends do__2<List<GiftInfo>> {
    final ResponseDispatcher owner;
    GiftInfoCallback(ResponseDispatcher owner) {
        this.owner = owner;
    }
}
