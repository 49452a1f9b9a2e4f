/*
 * Gson type token that captures List<ExchangeInfo>, so getType() keeps the element type; owner is
 * only stored.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.ExchangeInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ExchangeInfoCallback extends TypeToken<List<ExchangeInfo>> {
    final ResponseDispatcher owner;
    ExchangeInfoCallback(ResponseDispatcher owner) {
        this.owner = owner;
    }
}
