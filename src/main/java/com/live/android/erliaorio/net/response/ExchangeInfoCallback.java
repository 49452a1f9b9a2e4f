package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.ExchangeInfo;

import java.util.List;

import new_.byte_.do_.for_.do__2;

class ExchangeInfoCallback extends do__2<List<ExchangeInfo>> {
    final ResponseDispatcher owner;
    ExchangeInfoCallback(ResponseDispatcher owner) {
        this.owner = owner;
    }
}
