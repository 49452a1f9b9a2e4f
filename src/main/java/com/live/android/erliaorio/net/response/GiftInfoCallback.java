/*
 * Gson type token that captures List<GiftInfo>, so getType() keeps the element type; owner is only
 * stored.
 */
package com.live.android.erliaorio.net.response;

import com.live.android.erliaorio.bean.GiftInfo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class GiftInfoCallback extends TypeToken<List<GiftInfo>> {
    final ResponseDispatcher owner;
    GiftInfoCallback(ResponseDispatcher owner) {
        this.owner = owner;
    }
}
